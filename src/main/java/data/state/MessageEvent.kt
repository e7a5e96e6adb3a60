package data.state

/**
 * a message string.
 *
 */
class MessageEvent(msg: String) : Event<String>(msg)
