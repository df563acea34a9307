package base;

/**
 * The base of the lesson screen: an AppCompat screen like every other.
 */
public class BaseCompatActivity extends BaseActivity {
}
