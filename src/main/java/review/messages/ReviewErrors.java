/*
 * Static lookup tables for Play Core review error codes: messages maps a code to a readable
 * explanation, and codeNames maps it to its constant's name. Both are filled once at class load
 * and hold only two codes, so get returns null for any other code.
 */
package review.messages;

import com.google.android.play.core.review.model.ReviewErrorCode;

import java.util.HashMap;
import java.util.Map;

public final class ReviewErrors {
    public static final Map messages;
    public static final Map codeNames;
    
    static {
        messages = new HashMap();
        codeNames = new HashMap();
        final Integer playStoreNotFound = ReviewErrorCode.PLAY_STORE_NOT_FOUND;
        ReviewErrors.messages.put(playStoreNotFound, "The Play Store app is either not installed or not the official version.");
        final Integer invalidRequest = ReviewErrorCode.INVALID_REQUEST;
        ReviewErrors.messages.put(invalidRequest, "Call first requestReviewFlow to get the ReviewInfo.");
        ReviewErrors.codeNames.put(playStoreNotFound, "PLAY_STORE_NOT_FOUND");
        ReviewErrors.codeNames.put(invalidRequest, "INVALID_REQUEST");
    }
}
