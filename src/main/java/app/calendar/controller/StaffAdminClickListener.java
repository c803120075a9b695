/*
 * Handles a tap on a half-past slot of the timeline and passes its time and staff id to
 * onSlotClicked. A user whose role is staff, ignoring case, gets no action. A staff admin proceeds
 * only when the profile's job authorities contain 1. Any other role, or a missing user, proceeds.
 * The time is the selected date at the hour in the tapped view's tag plus 30 minutes, and the
 * staff id comes from the tag of linearTwo's child at position.
 */
package app.calendar.controller;

import android.view.View;

import app.util2.DateUtils;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;
import com.velrevo.model.UserProfileResponseAuthorities;

import app.extensions.Analytics;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StaffAdminClickListener implements View.OnClickListener {
  public final TimelineCalendarFragment owner;

  /**
   * Index of the linearTwo child whose tag supplies the staff id.
   */
  public final int position;

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    User user = this.owner.getViewModel().user;
    String role;
    boolean z2 = user != null && (role = user.role) != null && StringsKt.equals(role, "staff", true);
    if (!z2) {
      user = this.owner.getViewModel().user;
      boolean z3 = user != null && (role = user.role) != null && StringsKt.equals(role, "staff_admin", true);
      if (z3) {
        user = this.owner.getViewModel().user;
        boolean hasAuthority = false;
        UserProfileResponse userProfileResponse;
        UserProfileResponseAuthorities authorities;
        List<Integer> jobsAuthorities;
        // A null anywhere along user, profile, authorities or jobsAuthorities counts as lacking
        // the authority.
        if (user != null && (userProfileResponse = user.profile) != null
            && (authorities = userProfileResponse.authorities) != null
            && (jobsAuthorities = authorities.jobsAuthorities) != null
            && jobsAuthorities.contains(1)) {
          hasAuthority = true;
        }
        if (!hasAuthority) {
          return;
        }
      }
      long epochMillis = Analytics.toEpochMillis(this.owner.selectedDate);
      // The view tag must hold the hour as a decimal string. For example, tag "14" gives 14:30 on
      // the selected date, and a non-numeric tag makes parseInt throw.
      long millis = DateUtils.INSTANCE.toDateTime(epochMillis).withTime(Integer.parseInt(view.getTag().toString()), 30, 0, 0).getMillis();
      // The staff id stays 0 when position is out of range or the child's tag is not an Integer.
      int i = 0;
      if (this.position < this.owner.binding.linearTwo.getChildCount()) {
        if (this.owner.binding.linearTwo.getChildAt(this.position).getTag() instanceof Integer) {
          Object tag = this.owner.binding.linearTwo.getChildAt(this.position).getTag();
          if (tag != null) {
            String str = tag.toString();
            if (str != null) {
              i = Integer.parseInt(str);
            }
          }
        }
      }
      this.owner.onSlotClicked(millis, i);
    }
  }

  public StaffAdminClickListener(TimelineCalendarFragment owner, int position) {
    this.owner = owner;
    this.position = position;
  }
}
