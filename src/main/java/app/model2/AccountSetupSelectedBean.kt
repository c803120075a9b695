/*
 * Pairs an id and name with a mutable selection flag.
 */
package app.model2

data class AccountSetupSelectedBean(val id: Int, val name: String, var isSelected: Boolean) {
    constructor() : this(0, "", false)
}
