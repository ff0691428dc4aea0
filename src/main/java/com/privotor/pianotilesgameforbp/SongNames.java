/*
 * Declares the playable songs as public int constants in Names. MainActivity.loadSongs turns each
 * field into one Song, so adding or removing a field adds or removes a song.
 */
package com.privotor.pianotilesgameforbp;

public final class SongNames {
    // field names are read by reflection and become the song titles
    public static final class Names{
        /**
         * Each value becomes the song's musicRes and the suffix of its "best" and "stars"
         * preference keys. Renaming a field changes only the title, while changing a value
         * detaches the song's saved records.
         */
        public static final int as_if_its_your_last = 2131492864;
        public static final int boombayah = 2131492865;
        public static final int dangerous_girl = 2131492866;
        public static final int ddu_du_ddu_du = 2131492867;
        public static final int dollar = 2131492868;
        public static final int dont_know_what_to_do = 2131492869;
        public static final int eyes_close = 2131492870;
        public static final int forever_young = 2131492871;
        public static final int girl_gang = 2131492872;
        public static final int hate = 2131492873;
        public static final int hope_not = 2131492874;
        public static final int kick_it = 2131492875;
        public static final int kill_this_love = 2131492876;
        public static final int kiss_and_make_up = 2131492877;
        public static final int loser = 2131492878;
        public static final int omona = 2131492879;
        public static final int playing_with_fire = 2131492880;
        public static final int really = 2131492881;
        public static final int see_u_later = 2131492882;
        public static final int so_hot = 2131492883;
        public static final int solo = 2131492884;
        public static final int stay = 2131492885;
        public static final int sure_thing = 2131492886;
        public static final int whistle = 2131492887;
    }

}
