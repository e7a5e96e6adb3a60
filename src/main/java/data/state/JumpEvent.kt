package data.state

/**
 * page jump event.
 *
 */
class JumpEvent(jumpInfo:JumpInfo) :Event<JumpInfo>(jumpInfo)
