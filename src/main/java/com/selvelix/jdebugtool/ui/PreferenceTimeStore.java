package com.selvelix.jdebugtool.ui;

import java.util.prefs.Preferences;

final class PreferenceTimeStore {
    private Preferences pref;
    private static String[] strings = {decode("\u002b\u003f\u0053\u002d\u003e\u002d\u003c\u0048\u0067\u0021\u0021\u0028\u0011\u0068\u0029\u002d\u0032\u004b\u0065\u0039\u0027\u003f\u0052"), // "com/selvelix/jdebugtool"
            decode("\u002e\u0039\u004c\u0071\u0039\u001a\u0025\u0050")}; // "firstRun"

    PreferenceTimeStore() {
    }

    // strings are stored XOR-masked with a five-byte key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 2;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    long[] syncTime(long date) {
        long limitTime = date + 2678400001L;
        long[] result = new long[]{limitTime,
                -1L};
        try {
            Preferences root = Preferences.userRoot();
            if (root == null) {
                return result;
            }
            this.pref = root.node(strings[0]);
            if (this.pref == null) {
                return result;
            }
            long encodedDate = Util.countDifferingLongBits(date, 5132518177993628883L);
            long storedDate = Util.countDifferingLongBits(this.pref.getLong(strings[1], encodedDate), 5132518177993628883L);
            boolean flush = false;
            if (storedDate == date) {
                this.pref.putLong(strings[1], encodedDate);
                flush = true;
            }
            if (flush) {
                root.flush();
            }
            result[0] = storedDate + 2678400001L;
        }
        catch (Throwable e) {
            // fall back to the limit computed from the given date
        }
        return result;
    }

    final long readMaxMemory(Runtime runtime) {
        return runtime.maxMemory();
    }
}
