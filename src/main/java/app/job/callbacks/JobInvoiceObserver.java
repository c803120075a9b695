/*
 * Rebuilds the invoice screen's due-days options from each list of stored due-day entries. When
 * the job has no stored due date, it also works out a default due date and net-term label. The
 * options go into the view model's dueDaysOptions list, framed by an upon-receipt entry with value
 * -2 and a custom entry with value -1. The computed due date is written to the view model's
 * dueDate field as epoch milliseconds, and the label goes to the netTerm LiveData. The base date
 * is the view model's invoiceDate when it is set, and the current time otherwise. Which branch
 * runs depends on invoiceState, netDays and invoiceDate at the moment the list arrives.
 */
package app.job.callbacks;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;
import app.job.model.DueDaysOptionModel;
import app.job.model.JobInvoiceDetails;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class JobInvoiceObserver implements Observer {
    public final JobInvoiceActivity activity;

    @Override
    public final void onChanged(Object obj) {
        JobInvoiceActivity this$0 = this.activity;
        List<InvoiceDueDaysEntity> list = (List) obj;
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            // Clearing first means a repeated value replaces the options instead of appending a
            // second copy.
            this$0.getViewModel().dueDaysOptions.clear();
            ArrayList<DueDaysOptionModel> arrayList = this$0.getViewModel().dueDaysOptions;
            String string = this$0.getString(R.string.lbl_upon_receipt);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_upon_receipt)");
            // Order is fixed: upon-receipt first, then the list entries in list order, then custom
            // last.
            arrayList.add(new DueDaysOptionModel(string, -2));
            for (InvoiceDueDaysEntity invoiceDueDaysEntity : list) {
                ArrayList<DueDaysOptionModel> arrayList2 = this$0.getViewModel().dueDaysOptions;
                String str2 = invoiceDueDaysEntity.invoiceDueDays;
                // A null label becomes an empty string and a null day count becomes 0, so every
                // entry still yields an option.
                if (str2 == null) {
                    str2 = "";
                }
                Integer num = invoiceDueDaysEntity.dueDays;
                if (num == null) {
                    num = 0;
                }
                arrayList2.add(new DueDaysOptionModel(str2, num.intValue()));
            }
            ArrayList<DueDaysOptionModel> arrayList3 = this$0.getViewModel().dueDaysOptions;
            String string2 = this$0.getString(R.string.lbl_custom);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_custom)");
            arrayList3.add(new DueDaysOptionModel(string2, -1));
            JobInvoiceDetails jobInvoiceDetails = (JobInvoiceDetails) this$0.getViewModel().getInvoiceState().getValue();
            JobEntity jobEntity2;
            // The options are rebuilt before this check either way. A stored dueDate of 0 is
            // treated like a missing one and falls through to the default calculation.
            if (!(((jobInvoiceDetails == null || (jobEntity2 = jobInvoiceDetails.jobEntity) == null) ? null : jobEntity2.dueDate) == null)) {
                JobInvoiceDetails jobInvoiceDetails2 = (JobInvoiceDetails) this$0.getViewModel().getInvoiceState().getValue();
                JobEntity jobEntity;
                Long num2;
                if (jobInvoiceDetails2 == null || (jobEntity = jobInvoiceDetails2.jobEntity) == null || (num2 = jobEntity.dueDate) == null) {
                    num2 = 0L;
                }
                // A job that already has its own due days keeps them.
                if (num2.longValue() != 0L) {
                    return;
                }
            }
            // A chosen netDays (other than -1) wins over the list; its label comes from the entry whose
            // dueDays equals netDays, or null when none matches.
            if (this$0.getViewModel().netDays != -1) {
                // The calendar starts at the current time. An invoiceDate of -1, or a null one,
                // keeps it there; any other value replaces it, time of day included.
                Calendar instance = Calendar.getInstance();
                Long invoiceDate = (Long) this$0.getViewModel().getInvoiceDate().getValue();
                if ((invoiceDate == null ? -1L : invoiceDate.longValue()) != -1L) {
                    Long currentDate = (Long) this$0.getViewModel().getInvoiceDate().getValue();
                    instance.setTimeInMillis(currentDate == null ? 0L : currentDate.longValue());
                }
                // Field 5 is Calendar.DAY_OF_MONTH, and adding to it rolls across month ends. For
                // example, the 20th of a 31-day month plus 30 days gives the 19th of the next
                // month.
                instance.add(5, this$0.getViewModel().netDays);
                this$0.getViewModel().dueDate = instance.getTimeInMillis();
                MutableLiveData<String> label = this$0.getViewModel().getNetTerm();
                // A linear scan that stops at the first entry whose dueDays equals netDays, so
                // among duplicates the earliest entry's label is used.
                Iterator it = list.iterator();
                Object match = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    Integer num3 = ((InvoiceDueDaysEntity) next).dueDays;
                    int selectedDueDays = this$0.getViewModel().netDays;
                    if (num3 != null && num3.intValue() == selectedDueDays) {
                        match = next;
                        break;
                    }
                }
                InvoiceDueDaysEntity invoiceDueDaysEntity2 = (InvoiceDueDaysEntity) match;
                label.setValue(invoiceDueDaysEntity2 == null ? null : invoiceDueDaysEntity2.invoiceDueDays);
                return;
            }
            if (!list.isEmpty()) {
                Calendar instance2 = Calendar.getInstance();
                Long invoiceDate2 = (Long) this$0.getViewModel().getInvoiceDate().getValue();
                if ((invoiceDate2 == null ? -1L : invoiceDate2.longValue()) != -1L) {
                    Long currentDate2 = (Long) this$0.getViewModel().getInvoiceDate().getValue();
                    instance2.setTimeInMillis(currentDate2 == null ? 0L : currentDate2.longValue());
                }
                // With no netDays chosen, the first entry sets the default. If its dueDays is 30,
                // the due date is the base plus 30 days and the label is that entry's text. A null
                // dueDays adds 1 day instead.
                InvoiceDueDaysEntity invoiceDueDaysEntity3 = (InvoiceDueDaysEntity) CollectionsKt.firstOrNull(list);
                Integer firstDueDays;
                int days;
                if (invoiceDueDaysEntity3 != null && (firstDueDays = invoiceDueDaysEntity3.dueDays) != null) {
                    days = firstDueDays.intValue();
                } else {
                    days = 1;
                }
                instance2.add(5, days);
                this$0.getViewModel().dueDate = instance2.getTimeInMillis();
                MutableLiveData<String> label2 = this$0.getViewModel().getNetTerm();
                InvoiceDueDaysEntity invoiceDueDaysEntity4 = (InvoiceDueDaysEntity) CollectionsKt.firstOrNull(list);
                String str3 = invoiceDueDaysEntity4 == null ? null : invoiceDueDaysEntity4.invoiceDueDays;
                // A null label on the first entry falls back to the formatted text "Net 15 days",
                // built from the three format arguments.
                if (str3 == null) {
                    String format = String.format("%s %d %s", Arrays.copyOf(new Object[]{"Net", 15, "days"}, 3));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    str3 = format;
                }
                label2.setValue(str3);
                return;
            }
            Calendar instance3 = Calendar.getInstance();
            Long invoiceDate3 = (Long) this$0.getViewModel().getInvoiceDate().getValue();
            if ((invoiceDate3 == null ? -1L : invoiceDate3.longValue()) != -1L) {
                Long currentDate3 = (Long) this$0.getViewModel().getInvoiceDate().getValue();
                instance3.setTimeInMillis(currentDate3 == null ? 0L : currentDate3.longValue());
            }
            instance3.add(5, 15);
            this$0.getViewModel().dueDate = instance3.getTimeInMillis();
            MutableLiveData<String> label3 = this$0.getViewModel().getNetTerm();
            String format2 = String.format("%s %d %s", Arrays.copyOf(new Object[]{"Net", 15, "days"}, 3));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            label3.setValue(format2);
        } else {
            // An empty list yields only the two fixed options. dueDate and netTerm keep whatever
            // values they already had.
            this$0.getViewModel().dueDaysOptions.clear();
            ArrayList<DueDaysOptionModel> arrayList4 = this$0.getViewModel().dueDaysOptions;
            String string3 = this$0.getString(R.string.lbl_upon_receipt);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.lbl_upon_receipt)");
            arrayList4.add(new DueDaysOptionModel(string3, -2));
            ArrayList<DueDaysOptionModel> arrayList5 = this$0.getViewModel().dueDaysOptions;
            String string4 = this$0.getString(R.string.lbl_custom);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.lbl_custom)");
            arrayList5.add(new DueDaysOptionModel(string4, -1));
        }
    }

    public JobInvoiceObserver(JobInvoiceActivity jobInvoiceActivity) {
        this.activity = jobInvoiceActivity;
    }
}
