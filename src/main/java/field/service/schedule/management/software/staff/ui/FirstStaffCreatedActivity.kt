/*
 * Confirms that a first staff member was created by showing a message built around the address
 * passed in the "email_id" extra. If the extra is missing, the message is formatted with an empty
 * string instead.
 */
package field.service.schedule.management.software.staff.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import field.service.schedule.management.software.R
import app.ui.binding.FirstStaffCreatedBinding

class FirstStaffCreatedActivity : AppCompatActivity() {

    private lateinit var binding: FirstStaffCreatedBinding

    private var emailId=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_staff_created)
        binding.lifecycleOwner=this
        binding.setActivity(this)
        // The elvis operator turns a missing extra into an empty value, so getString never
        // receives null.
        emailId=intent.getStringExtra("email_id")?:""
        binding.messageText.text=getString(R.string.msg_field_staff_password_sent,emailId)

    }

}
