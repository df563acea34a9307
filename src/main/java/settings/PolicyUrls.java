/*
 * These are public, non-final statics, so any code can reassign them and every reader sees the
 * latest value. The order of setting and reading decides which address a policy page gets.
 */
package settings;

/**
 * The privacy-policy and user-agreement addresses: ToolsMainActivity's settings button sets them, the settings rows
 * send them to the policy page. They start at the addresses that button sets.
 */
public class PolicyUrls {
    public static String PRIVACY_URL = "http://docs.example/apps/agreement/privacy.html";
    public static String USER_AGREEMENT_URL = "http://docs.example/apps/agreement/user.html";
}
