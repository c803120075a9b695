"""What kind of view a class is: container, scroll container, or leaf; and its XML tag."""
import re

# Library and framework views that take child views from a layout file.
GROUPS = {
    'LinearLayout', 'FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'MotionLayout', 'CoordinatorLayout',
    'CardView', 'MaterialCardView', 'Toolbar', 'AppBarLayout', 'CollapsingToolbarLayout', 'TextInputLayout',
    'RadioGroup', 'TableLayout', 'TableRow', 'GridLayout', 'SwipeRefreshLayout', 'DrawerLayout',
    'NavigationView', 'LinearLayoutCompat', 'FlexboxLayout', 'ChipGroup', 'MaterialButtonToggleGroup',
    'ViewFlipper', 'ViewAnimator', 'ActionMenuView', 'ShimmerFrameLayout', 'SwipeRevealLayout',
    'ContentFrameLayout', 'FitWindowsFrameLayout', 'ViewGroup',
}
SCROLLS = {'ScrollView', 'NestedScrollView', 'HorizontalScrollView'}
# ViewGroups that must not get children from a layout file
LEAF_GROUPS = {'RecyclerView', 'ViewPager', 'ViewPager2', 'Spinner', 'AppCompatSpinner', 'ListView', 'GridView',
               'FragmentContainerView', 'TabLayout', 'BottomNavigationView', 'WebView', 'AdapterView',
               'CalendarView', 'DatePicker', 'TimePicker', 'NumberPicker', 'SearchView'}
FRAMEWORK_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
KNOWN_LEAVES = {'View', 'TextView', 'ImageView', 'EditText', 'Button', 'CheckBox', 'RadioButton', 'Switch',
                'ProgressBar', 'SeekBar', 'RatingBar', 'Space', 'ImageButton', 'AutoCompleteTextView'}


def simple(fq):
    return fq.rsplit('.', 1)[-1]


class ViewKinds:
    def __init__(self, idx):
        self.idx = idx
        self.cache = {}

    def kind(self, fq):
        """'group', 'scroll', 'leaf' (children not allowed), or 'unknown'."""
        if fq in self.cache:
            return self.cache[fq]
        self.cache[fq] = 'unknown'
        k = self._kind(fq)
        self.cache[fq] = k
        return k

    def _kind(self, fq):
        s = simple(fq)
        if fq in self.idx.by_fqn:
            sf, c = self.idx.by_fqn[fq]
            for sup in c['supers']:
                r = self.idx.resolve_in(sf, sup)
                if r == fq:
                    continue
                k = self.kind(r)
                if k != 'unknown':
                    return k
        if s in SCROLLS or s.endswith('ScrollView'):
            return 'scroll'
        if s in GROUPS or s.endswith('Layout') and s not in LEAF_GROUPS:
            return 'group'
        if s in LEAF_GROUPS:
            return 'leaf'
        if s in KNOWN_LEAVES or re.match(r'(AppCompat|Material)', s) or s.endswith(('TextView', 'EditText', 'ImageView', 'Button', 'View', 'Bar', 'Box', 'Indicator', 'Picker', 'Chart', 'Pad', 'Field', 'Widget', 'Guideline', 'Barrier', 'Flow', 'Group', 'Switch', 'SwitchCompat', 'Space', 'ViewStub', 'Pager')):
            return 'leaf'
        return 'unknown'

    def tag(self, fq):
        """XML element name: short for framework widgets, fully qualified otherwise."""
        if '.' not in fq:
            return fq
        for p in FRAMEWORK_PKGS:
            if fq.startswith(p) and '.' not in fq[len(p):]:
                return fq[len(p):]
        return fq

    def is_text(self, fq):
        s = simple(fq)
        return s.endswith(('TextView', 'EditText', 'Button', 'CheckBox', 'RadioButton')) or s in (
            'Switch', 'SwitchCompat', 'SwitchMaterial', 'Chip')
