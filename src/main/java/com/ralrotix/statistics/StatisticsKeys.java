/*
 * Holds the product ids the tracker sends. They are generated as consecutive decimal strings
 * rather than written out, and callers read them by array index.
 */
package com.ralrotix.statistics;

/**
 * Keys of the event tracker (EventTracker).
 */
public interface StatisticsKeys {

    /**
     * Product (page) ids by group, read by fixed index: group C is the sign-in pages (0 phone
     * number view, 1 to_login, 2 to_change_number, 3 to_look, 14 login prompt), group E the shop
     * pages (19 third category).
     */
    final class ProductIds {
        /**
         * Index i holds base + i + 1, so typeGroupC[0] is "1301" and typeGroupC[14] is "1315". An
         * index of count or more throws.
         */
        public static final String[] typeGroupC = ids(1300, 15);
        /**
         * Runs from "1501" to "1520", so index 19 is "1520".
         */
        public static final String[] typeGroupE = ids(1500, 20);

        private ProductIds() {
        }

        /** count ids after base: ids(1300, 2) is {"1301", "1302"}. */
        private static String[] ids(int base, int count) {
            String[] ids = new String[count];
            for (int i = 0; i < count; i++) {
                ids[i] = String.valueOf(base + i + 1);
            }
            return ids;
        }
    }
}
