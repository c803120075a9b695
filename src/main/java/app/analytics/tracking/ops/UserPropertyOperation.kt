/*
 * Pairs each user-property operation with its lowercase string value.
 */
package app.analytics.tracking.ops

enum class UserPropertyOperation(val operationValue: String) {
    OP_SET("set"),
    OP_SET_ONCE("set_once"),
    OP_UNSET("unset"),
    OP_REMOVE("remove"),
    OP_UNION("union"),
    OP_DELETE("delete"),
    OP_ADD("add"),
    OP_APPEND("append")
}
