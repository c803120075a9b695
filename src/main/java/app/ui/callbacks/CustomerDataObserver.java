/*
 * Fills the customer form once its data has loaded. It starts the profile image from a URL cache
 * or from a presigned-URL request. It then sets the gender radio and binding index from the auto
 * flag, rebuilds the view model's document list from the customer's docs, and attaches a fresh
 * DocumentsAdapter. All of this reads the activity's view model and binding, so it must run after
 * the binding is set.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.extensions.Analytics;
import com.velrevo.model.CustomerCreate;

import app.ui.binding.CreateOrEditCustomerBinding;
import app.network.connectivity.ConnectionModel;
import app.adapter3.DocumentsAdapter;
import app.customer.viewmodel.CreateOrEditCustomerViewModel;
import app.util2.AppUrls;
import app.util2.PresignedUrlGenerator;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class CustomerDataObserver implements Observer{ public final  CreateOrEditCustomerActivity activity;

	@Override public final void onChanged(Object obj){
		CreateOrEditCustomerActivity activity = this.activity;
		Boolean isLoaded = (Boolean) obj;
		CreateOrEditCustomerActivity.Companion companion = CreateOrEditCustomerActivity.Companion;
		Intrinsics.checkNotNullParameter(activity,"this$0");
		// Only a TRUE value acts. A null or false delivery does nothing, so the form is not
		// touched until loading reports success.
		if(Intrinsics.areEqual(isLoaded,Boolean.TRUE)){
			CustomerCreate customer = (activity.getViewModel().getCustomerLiveData().getValue());
			String profileImage = ((customer == null) ? 
				null : customer.profileImage);
			boolean notNullOrEmpty = profileImage != null && profileImage.length() != 0;
			if( (notNullOrEmpty)){
				String value;
				CustomerCreate currentCustomer = (activity.getViewModel()
					.getCustomerLiveData().getValue());
				// The customer is read again here. If it or its image path is null, the path
				// becomes "" so the key lookups below get a non-null string.
				if(currentCustomer == null || (value = currentCustomer.profileImage) == null)
					value = "";
				HashMap<String, String> imageUrlCache = AppUrls.imageUrlCache;
				
					// The cache key is the profile image path's last "/" segment (the whole path
					// without one). A cached non-empty URL is loaded directly, and a cached empty URL loads
					// nothing.
					if(imageUrlCache.containsKey((StringsKt
						.substringAfterLast(value,"/", value)))){
						String cachedUrl = (imageUrlCache
								.get((StringsKt
								.substringAfterLast(value,"/", value))));
						if(cachedUrl != null && cachedUrl.length() > 0){
							CreateOrEditCustomerBinding formBinding = activity.binding;
							// A binding that was never set throws the uninitialized-property
							// exception instead of loading the image.
							if(formBinding == null){
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							AppCompatImageView imageView = formBinding.ivProfile;
							Intrinsics.checkNotNullExpressionValue(imageView,"binding.ivProfile");
							Analytics.loadImage(
								(imageView),
								cachedUrl,
								R.drawable.ic_person_black);
						}
					}else{
						ConnectionModel networkState = MyBaseApp
							.getInstance().getConnectionLiveData()
							.getValue();
						
						// When the key is not cached, a URL is requested only if the app reports a
						// connection and the key is not empty. A null network state counts as
						// offline. A path such as "users/" gives an empty key and is skipped.
						if(((networkState == null) ? 
								false : 
								networkState.isConnected()) && 
							((StringsKt.substringAfterLast((value),
								"/", (value)))
								.length() > 0)){
							// ProfileImageUrlHandler gets both the full path and the activity, so
							// it can handle the generated URL once it arrives.
							new PresignedUrlGenerator(activity).generatePreSignedUrl(
								value,
								new ProfileImageUrlHandler(
									value,
									activity));
						}
					}
			}
			// Any auto flag other than TRUE, including null, checks the female radio and sets
			// index 0. TRUE checks the male radio and sets index 1.
			if( (! Intrinsics.areEqual(activity.getViewModel()
				.getAutoFlagLiveData()
				.getValue(),   
					Boolean.TRUE))){
				CreateOrEditCustomerBinding formBinding = activity.binding;
				if(formBinding == null){
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				formBinding.femaleRadio.setChecked(true);
				CreateOrEditCustomerBinding binding = activity.binding;
				if(binding == null){
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.setIndex(Integer.valueOf(0));
			}else{
				CreateOrEditCustomerBinding formBinding = activity.binding;
				if(formBinding == null){
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				formBinding.maleRadio.setChecked(true);
				CreateOrEditCustomerBinding binding = activity.binding;
				if(binding == null){
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.setIndex(Integer.valueOf(1));
			}
			CustomerCreate docsCustomer =
				(activity.getViewModel().getCustomerLiveData()
					.getValue());
			Iterable s;
			if(docsCustomer != null && 
				(s = docsCustomer.docs) != null){
				CreateOrEditCustomerViewModel viewModel =
					activity.getViewModel();
				CompanyBranchesBean branch =
					(activity.getViewModel()
						.getBranchLiveData()
						.getValue());
				Integer branchId;
				// Each document item is tagged with the branch id. It is 0 when there is no branch
				// or the branch has no id.
				int branchValue = (branch != null && (branchId = branch.id) != null) ? 
					branchId : 0;
				// Clearing first keeps a repeated delivery from adding the same documents twice.
				// When docs is null this block is skipped, and names keeps its earlier contents.
				viewModel.names.clear();
				for(String docString : (Iterable<String>) s){
					// Empty document strings are skipped. For example, docs ["a", "", "b"] gives
					// [a, b, null], which the reverse turns into [null, b, a]. The documents also
					// end up in reverse order.
					if( docString.length() > 0 )
						viewModel.names
							.add(
								Analytics.toDocumentItem(
									docString,
									Integer.valueOf(branchValue)));
				}
				// The null "add" entry is appended after the real documents, then the list is
				// reversed so that entry comes first, as after picking a file.
				viewModel.names.add(null);
				java.util.Collections.reverse(viewModel.names);
			}
			
			CreateOrEditCustomerBinding bindingDocs = activity.binding;
			if(bindingDocs == null){
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// A new adapter is attached on every delivery and takes the view model's names list
			// itself. Clicks go through CustomerDocumentClickRef.
			bindingDocs.listView
				.setAdapter(new DocumentsAdapter(activity.getViewModel()
					.names, 
						true,
						new CustomerDocumentClickRef(activity)));
			activity.clearFocus();
		}
	}

	public CustomerDataObserver(CreateOrEditCustomerActivity activity){
		this.activity = activity;
	}
}
