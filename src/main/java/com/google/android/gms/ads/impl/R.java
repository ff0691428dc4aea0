package com.google.android.gms.ads.impl;

/**
 * The ads library's string ids; each is a compile-time constant inlined into any caller.
 */
public final class R {
    public static final class string {
        /**
         * Values run consecutively, each one more than the last, from s1 to s7.
         */
        public static final int s1  = 2131558443;
        public static final int s2  = 2131558444;
        public static final int s3  = 2131558445;
        public static final int s4  = 2131558446;
        public static final int s5  = 2131558447;
        public static final int s6  = 2131558448;
        public static final int s7  = 2131558449;
    }
}
