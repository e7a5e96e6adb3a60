/*
 * Signs a single code or user_token pair together with the common parameters through
 * ApiClient.signParams.
 */
package data.repository

/**
 * 加密微信授权码参数
 */
fun signWxCode(wxCode: String): String {
    return ApiClient.signParams("code" to wxCode)
}

/**
 * token也同样混淆下
 */
fun signToken(token: String): String {
    return ApiClient.signParams("user_token" to token)
}
