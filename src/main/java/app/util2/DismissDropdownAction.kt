/*
 * Closes the given autocomplete field's dropdown whenever it is invoked; the Int argument is
 * ignored.
 */
package app.util2

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class DismissDropdownAction(
  private val dropdown: AppCompatAutoCompleteTextView
) : Function1<Int, Unit> {
  override fun invoke(
      value: Int
  ) = dropdown.dismissDropDown()
}
