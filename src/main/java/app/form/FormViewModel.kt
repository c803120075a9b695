package app.form

/**
 * The two actions of a form sheet or dialog, bound from its layout: the submit/confirm button
 * and the cancel/close button.
 */
interface FormViewModel {
    fun onSubmit()

    fun onCancel() {}
}
