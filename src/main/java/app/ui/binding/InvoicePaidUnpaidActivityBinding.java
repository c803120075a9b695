/*
 * Declares the abstract view holder for a tabbed pager screen with a search row, made of a search
 * input, a clear icon, a TabLayout, a toolbar and a ViewPager. It also carries the activity and a
 * showPaid flag, and leaves setting the view model, activity and flag to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.invoice.viewmodel.SyncViewModel;
import field.service.schedule.management.software.invoice.ui.InvoicePaidUnpaidActivity;

public abstract class InvoicePaidUnpaidActivityBinding extends ViewDataBinding {


        public final AppCompatEditText etSearch;
        public final AppCompatImageView ivClear;
        public final LinearLayout llSearch;
        public final TabLayout tabLayout;
        public final Toolbar toolbar;
        public final ViewPager viewPager;
        public InvoicePaidUnpaidActivity activity;
        /**
         * Boxed, so it is null until something assigns it.
         */
        public Boolean showPaid;

        public InvoicePaidUnpaidActivityBinding(Object component, View root, int fieldId, AppCompatEditText searchInput, AppCompatImageView addIcon, LinearLayout tabContainer, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
            super( component, root, fieldId );
            // Constructor names differ from field names: searchInput becomes etSearch, addIcon
            // becomes ivClear and tabContainer becomes llSearch.
            this.etSearch = searchInput;
            this.ivClear = addIcon;
            this.llSearch = tabContainer;
            this.tabLayout = tabLayout;
            this.toolbar = toolbar;
            this.viewPager = viewPager;
        }

        public abstract void setViewModel(SyncViewModel syncViewModel);

        public abstract void setActivity(InvoicePaidUnpaidActivity paidUnpaidActivity);

        public abstract void setShowPaid(Boolean showPaid);
}
