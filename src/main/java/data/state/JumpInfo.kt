/*
 * Target class with optional arguments and name; the secondary constructor leaves name null.
 */
package data.state

/**
 *页面跳转配置信息.
 *
 */
data class JumpInfo(val clazz: Class<*>,val args:Any ?,val name: String?) {
  constructor(clazz: Class<*>, args: Any? = null) : this(clazz, args, null)
}
