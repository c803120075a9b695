package field.service.schedule.management.software;

/** Ids of the layout variables, as the data-binding build step numbers them (_all first, then by name). */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int isEmpty = 2;
    public static final int isEnabled = 3;
    public static final int isLoading = 4;
    public static final int isSearching = 5;
    public static final int isSelectAll = 6;
    public static final int viewModel = 7;
}
