package review.messages;

import java.util.HashMap;
import java.util.Map;

public final class ReviewErrors {
    public static final Map messages;
    public static final Map codeNames;
    
    static {
        messages = new HashMap();
        codeNames = new HashMap();
        final Integer i = -1;
        ReviewErrors.messages.put(i, "The Play Store app is either not installed or not the official version.");
        final Integer j = -2;
        ReviewErrors.messages.put(j, "Call first requestReviewFlow to get the ReviewInfo.");
        // Both maps use the same Integer keys, so a code's message and its name are looked up with
        // one key. A lookup with a Long or String key finds nothing.
        ReviewErrors.codeNames.put(i, "PLAY_STORE_NOT_FOUND");
        ReviewErrors.codeNames.put(j, "INVALID_REQUEST");
    }
}
