/*
 * Groups seventeen lists of URLs behind named getters, one list per ad event such as render,
 * click, download, install, playback, deep-link opening and third-party SDK loading. The
 * constructor passes each list through BidResponseConverter.copyStrings, and the getters hand back
 * what that produced. The nested Builder collects the lists one at a time and passes them by
 * position to that constructor in build.
 */
package com.renvozo.openad.ads.reward.model;

import com.renvozo.openad.common.util.BidResponseConverter;

import java.io.Serializable;
import java.util.List;

public class RewardUrlLists implements Serializable {
    private static final long serialVersionUID = 1;

    /**
     * The fields urlList1 to urlList17 carry no meaning by number alone. The getters below fix
     * which event each one serves; for example, urlList3 is read by getClickUrls.
     */
    private List<String> urlList1;
    private List<String> urlList2;
    private List<String> urlList3;
    private List<String> urlList4;
    private List<String> urlList5;
    private List<String> urlList6;
    private List<String> urlList7;
    private List<String> urlList8;
    private List<String> urlList9;
    private List<String> urlList10;
    private List<String> urlList11;
    private List<String> urlList12;
    private List<String> urlList13;
    private List<String> urlList14;
    private List<String> urlList15;
    private List<String> urlList16;
    private List<String> urlList17;

    /**
     * All seventeen parameters share one type, so the compiler cannot catch a swapped argument.
     * Callers and Builder.build must keep this exact order, or an event receives another event's
     * URLs.
     */
    public RewardUrlLists(List<String> urlList1, List<String> urlList2, List<String> urlList3,
                          List<String> urlList4, List<String> urlList5, List<String> urlList6,
                          List<String> urlList7, List<String> urlList8, List<String> urlList9,
                          List<String> urlList10, List<String> urlList11, List<String> urlList12,
                          List<String> urlList13, List<String> urlList14, List<String> urlList15,
                          List<String> urlList16, List<String> urlList17) {
        // Each argument goes through copyStrings instead of being stored directly, so the stored
        // field is whatever that converter returns for the given list.
        this.urlList1 = BidResponseConverter.copyStrings(urlList1);
        this.urlList2 = BidResponseConverter.copyStrings(urlList2);
        this.urlList3 = BidResponseConverter.copyStrings(urlList3);
        this.urlList4 = BidResponseConverter.copyStrings(urlList4);
        this.urlList5 = BidResponseConverter.copyStrings(urlList5);
        this.urlList6 = BidResponseConverter.copyStrings(urlList6);
        this.urlList7 = BidResponseConverter.copyStrings(urlList7);
        this.urlList8 = BidResponseConverter.copyStrings(urlList8);
        this.urlList9 = BidResponseConverter.copyStrings(urlList9);
        this.urlList10 = BidResponseConverter.copyStrings(urlList10);
        this.urlList11 = BidResponseConverter.copyStrings(urlList11);
        this.urlList12 = BidResponseConverter.copyStrings(urlList12);
        this.urlList13 = BidResponseConverter.copyStrings(urlList13);
        this.urlList14 = BidResponseConverter.copyStrings(urlList14);
        this.urlList15 = BidResponseConverter.copyStrings(urlList15);
        this.urlList16 = BidResponseConverter.copyStrings(urlList16);
        this.urlList17 = BidResponseConverter.copyStrings(urlList17);
    }

    /**
     * Returns the stored field itself rather than a new list, so every caller of a getter here
     * shares the same object held by this instance.
     */
    public List<String> getRenderUrls() {
        return urlList1;
    }


    public List<String> getVisibleUrls() {
        return urlList2;
    }


    public List<String> getClickUrls() {
        return urlList3;
    }


    /**
     * urlList4 to urlList8 cover the download lifecycle in the order start, pause, resume,
     * complete and fail.
     */
    public List<String> getDownloadStartUrls() {
        return urlList4;
    }


    public List<String> getDownloadPauseUrls() {
        return urlList5;
    }


    public List<String> getDownloadResumeUrls() {
        return urlList6;
    }


    public List<String> getDownloadCompleteUrls() {
        return urlList7;
    }


    public List<String> getDownloadFailUrls() {
        return urlList8;
    }


    /**
     * urlList9 and urlList10 mark the start and the completion of installation.
     */
    public List<String> getInstallStartUrls() {
        return urlList9;
    }


    public List<String> getInstallCompleteUrls() {
        return urlList10;
    }


    /**
     * urlList11 to urlList14 follow playback in the order start, pause, resume and complete.
     */
    public List<String> getPlayStartUrls() {
        return urlList11;
    }


    public List<String> getPlayPauseUrls() {
        return urlList12;
    }


    public List<String> getPlayResumeUrls() {
        return urlList13;
    }


    public List<String> getPlayCompleteUrls() {
        return urlList14;
    }


    /**
     * urlList15 to urlList17 serve, in that order, deep-link opening, third-party SDK loading and
     * getAdPreUrls.
     */
    public List<String> getDeeplinkOpenUrls() {
        return urlList15;
    }


    public List<String> getLoad3rdSdkUrls() {
        return urlList16;
    }


    public List<String> getAdPreUrls() {
        return urlList17;
    }


    /**
     * Collects lists without copying them; copying happens only when build calls the constructor.
     * Any list that is never set stays null and is passed to the constructor as null. The builder
     * keeps its values after build, so calling build again, even after more with-calls, yields a
     * new and separate RewardUrlLists.
     */
    public static class Builder {
        private List<String> urlList1;
        private List<String> urlList2;
        private List<String> urlList3;
        private List<String> urlList4;
        private List<String> urlList5;
        private List<String> urlList6;
        private List<String> urlList7;
        private List<String> urlList8;
        private List<String> urlList9;
        private List<String> urlList10;
        private List<String> urlList11;
        private List<String> urlList12;
        private List<String> urlList13;
        private List<String> urlList14;
        private List<String> urlList15;
        private List<String> urlList16;
        private List<String> urlList17;

        /**
         * Each with-method overwrites the earlier value for its slot and returns the same builder,
         * so calls can be chained. Calling one twice keeps only the last list.
         */
        public Builder withUrlList1(List<String> urls) {
            this.urlList1 = urls;
            return this;
        }

        public Builder withUrlList2(List<String> urls) {
            this.urlList2 = urls;
            return this;
        }

        public Builder withUrlList3(List<String> urls) {
            this.urlList3 = urls;
            return this;
        }


        public Builder withUrlList4(List<String> urls) {
            this.urlList4 = urls;
            return this;
        }
        public Builder withUrlList5(List<String> urls) {
            this.urlList5 = urls;
            return this;
        }
        public Builder withUrlList6(List<String> urls) {
            this.urlList6 = urls;
            return this;
        }
        public Builder withUrlList7(List<String> urls) {
            this.urlList7 = urls;
            return this;
        }
        public Builder withUrlList8(List<String> urls) {
            this.urlList8 = urls;
            return this;
        }
        public Builder withUrlList9(List<String> urls) {
            this.urlList9 = urls;
            return this;
        }
        /**
         * withUrlList10 to withUrlList17 feed the install-complete, playback, deep-link, SDK-load
         * and ad-pre getters through the matching field numbers.
         */
        public Builder withUrlList10(List<String> urls) {
            this.urlList10 = urls;
            return this;
        }
        public Builder withUrlList11(List<String> urls) {
            this.urlList11 = urls;
            return this;
        }
        public Builder withUrlList12(List<String> urls) {
            this.urlList12 = urls;
            return this;
        }
        public Builder withUrlList13(List<String> urls) {
            this.urlList13 = urls;
            return this;
        }
        public Builder withUrlList14(List<String> urls) {
            this.urlList14 = urls;
            return this;
        }
        public Builder withUrlList15(List<String> urls) {
            this.urlList15 = urls;
            return this;
        }
        public Builder withUrlList16(List<String> urls) {
            this.urlList16 = urls;
            return this;
        }
        public Builder withUrlList17(List<String> urls) {
            this.urlList17 = urls;
            return this;
        }

        /**
         * Arguments run from field number 1 to 17 to match the constructor's parameter order. A
         * Builder with nothing set passes seventeen nulls, so each field then holds what
         * copyStrings returns for null.
         */
        public RewardUrlLists build() {
            return new RewardUrlLists(urlList1, urlList2, urlList3, urlList4, urlList5, urlList6,
                    urlList7, urlList8, urlList9, urlList10, urlList11, urlList12, urlList13, urlList14, urlList15, urlList16, urlList17);
        }
    }


}
