// Stand-in for Play Games: an achievement unlock is only recorded here.
package com.google.android.gms.games;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final class Achievements {
        /** The ids unlocked so far, in order. */
        public static final List<String> unlocked = new ArrayList<>();

        public static void unlock(GoogleApiClient client, String id) { unlocked.add(id); }
    }
}
