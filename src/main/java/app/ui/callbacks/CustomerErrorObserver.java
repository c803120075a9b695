/*
 * Turns a validation message id from the customer form into feedback. It re-enables saving, shows
 * the message text in a snackbar on the binding root, and then moves focus to the field that
 * message belongs to. The value -1 means no error and is ignored.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.ui.binding.CreateOrEditCustomerBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerErrorObserver implements Observer{ public final  CreateOrEditCustomerActivity activity;

	@Override public final void onChanged(Object obj){
		CreateOrEditCustomerBinding formBinding; AutoCompleteTextView autoTarget;
		AutoCompleteTextView target; EditText editTarget;
		CreateOrEditCustomerActivity activity = this.activity;
		Integer message = (Integer) obj;
		CreateOrEditCustomerActivity.Companion companion = CreateOrEditCustomerActivity.Companion;
		Intrinsics.checkNotNullParameter(activity,"this$0");
		// Only -1 returns early. Any other id goes on to the snackbar and focus steps.
		if(message != null && message.intValue() == -1){
			return;
		}
		// Every real error enables save again (the save tap disabled it) before the snackbar is shown.
		activity.getViewModel().getEnabledLiveData().setValue(Boolean.TRUE);
		AppUtils appUtils = AppUtils.INSTANCE;
		ViewDataBinding binding = activity.binding;
		if(binding == null){
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		View root = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root,"binding.root");
		Intrinsics.checkNotNullExpressionValue(message,"message");
		// The observed value is a string resource id, so it is turned into text before the
		// snackbar is shown.
		String  string = activity.getString(message.intValue());
		Intrinsics.checkNotNullExpressionValue(string,"getString(message)");
		appUtils.showSnackbar(root,string);
		// Each branch compares against one or two message ids and focuses one field. The
		// first-name message focuses countryField.
		if(message.intValue() == R.string.msg_first_name){
			formBinding = activity.binding;
			if(formBinding != null){
				target = formBinding.countryField;
				target.requestFocus();
			}else{
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}else if(!(message.intValue() == R.string.msg_last_name)){
			if(message.intValue() == R.string.msg_valid_organization_name){
				formBinding = activity.binding;
				if(formBinding != null){
					editTarget = formBinding.companyField;
					editTarget.requestFocus();
				}else{
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
			}else
			if(message.intValue() == R.string.msg_phone_blank || 
				message.intValue() == R.string.msg_valid_phone){
				formBinding = activity.binding;
				if(formBinding != null){
					editTarget = formBinding.phoneField;
					editTarget.requestFocus();
				}else{
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
			}else{
				// Both alternate-phone messages, blank and same-as-primary, focus
				// alternatePhoneField.
				if(message.intValue() == 
					R.string.msg_alternate_phone_blank ||
					message.intValue() == 
						R.string.msg_alternate_phone_same){
					formBinding = activity.binding;
					if(formBinding != null){
						editTarget = formBinding.alternatePhoneField;
						editTarget.requestFocus();
					}else{
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				}else{
					// The blank and invalid email messages share emailField. The invalid alternate
					// email message below uses alternateEmailField instead.
					if(message.intValue() == 
						R.string.msg_blank_email ||
						message.intValue() == R.string.msg_valid_email){
						formBinding = activity.binding;
						if(formBinding != null){
							autoTarget = 
								formBinding.emailField;
							autoTarget.requestFocus();
						}else{
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					}else 
					if(message.intValue() == 
						R.string.msg_valid_alternate_email){
						formBinding = activity.binding;
						if(formBinding != null){
							autoTarget = formBinding.alternateEmailField;
							autoTarget.requestFocus();
						}else{
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					}else{
						// An id that matches no branch still shows its snackbar and re-enables
						// saving, but focus stays where it was.
						if(message.intValue() == 
							R.string.msg_web_site || 
							message.intValue() == 
								R.string.msg_valid_website){
							formBinding = activity.binding;
							if(formBinding != null){
								editTarget = formBinding.websiteField;
								editTarget.requestFocus();
							}else{
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						}
					}
				}
			}
		}else{
			formBinding = activity.binding;
			if(formBinding != null){
				autoTarget = formBinding.stateField;
				autoTarget.requestFocus();
			}else{
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
	}

	public CustomerErrorObserver(CreateOrEditCustomerActivity activity){
		this.activity = activity;
	}
}
