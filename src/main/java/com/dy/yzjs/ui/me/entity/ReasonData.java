/*
 * Holds a parsed JSON response as nested objects that Gson fills by reflection. The top object
 * carries "info", which holds up to four groups read from the keys "cancel", "reject", "complaint"
 * and "refund". Each group maps numeric text keys such as "1" or "10000" to option records. Every
 * option record has the same six String fields, yet each key in each group has its own static
 * nested class, so records from different slots are not interchangeable types. Callers read data
 * by walking getters down from getInfo(), and any level missing from the JSON comes back as null.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

/**
 * Gson binds fields across the whole class hierarchy, so keys declared by BaseData are read in the
 * same parse as "info". If BaseData declared a field also serialized as "info", Gson would refuse
 * this class with an IllegalArgumentException about duplicate JSON field names.
 */
public class ReasonData extends BaseData {

    private InfoBean info;

    /**
     * Returns the stored reference without any check. For a body such as {"info":null}, or one
     * lacking "info", this returns null and getInfo().getCancel() throws NullPointerException, so
     * each level of the chain needs its own null test.
     */
    public InfoBean getInfo() {
        return info;
    }

    /**
     * Stores the given object itself rather than a copy, so later changes made through that
     * reference show up through getInfo(). Passing null clears it.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Being static, InfoBean needs no enclosing ReasonData instance, so Gson can create it through
     * the implicit no-argument constructor. The four groups are independent: a response may carry
     * any subset of them, and each absent one stays null.
     */
    public static class InfoBean {

        private CancelBean cancel;
        private RejectBean reject;
        private ComplaintBean complaint;
        private RefundBean refund;

        /**
         * Worked trace: for {"info":{"cancel":{"2":{"dataName":"x"}}}},
         * getInfo().getCancel().getOption2().getDataName() yields "x". In the same response,
         * getCancel().getOption1() and getReject() both return null because their keys were never
         * seen.
         */
        public CancelBean getCancel() {
            return cancel;
        }

        public void setCancel(CancelBean cancel) {
            this.cancel = cancel;
        }

        /**
         * Returns RejectBean, whose option records are separate types from CancelBean's. A method
         * written for CancelBean.Option1Bean cannot accept RejectBean.Option1Bean even though both
         * hold the same six fields.
         */
        public RejectBean getReject() {
            return reject;
        }

        public void setReject(RejectBean reject) {
            this.reject = reject;
        }

        /**
         * ComplaintBean is the only group here with no field for key "10000". Such an entry under
         * "complaint" is discarded during parsing and can never be read back through this getter.
         */
        public ComplaintBean getComplaint() {
            return complaint;
        }

        public void setComplaint(ComplaintBean complaint) {
            this.complaint = complaint;
        }

        /**
         * RefundBean binds the most keys of the four groups, seven in all, including "5" and "6",
         * which no other group reads.
         */
        public RefundBean getRefund() {
            return refund;
        }

        public void setRefund(RefundBean refund) {
            this.refund = refund;
        }

        public static class CancelBean {

            /**
             * The annotation makes Gson both read and write the key "1" instead of the field name
             * option1. Renaming the Java field keeps the JSON contract intact, while changing the
             * annotation text changes which key is matched. toJson on this object also emits "1".
             */
            @SerializedName("1")
            private Option1Bean option1;
            @SerializedName("2")
            private Option2Bean option2;
            @SerializedName("3")
            private Option3Bean option3;
            @SerializedName("4")
            private Option4Bean option4;
            /**
             * Keys are matched as whole strings, not as numbers, so "10000" and "010000" are
             * different keys. Nothing in this group reads any key between "4" and "10000".
             */
            @SerializedName("10000")
            private Option10000Bean option10000;

            /**
             * Null both when key "1" is missing and when it holds JSON null. An empty object {}
             * under "1" instead yields a non-null Option1Bean whose six fields are all null, so a
             * non-null result does not mean any field is set.
             */
            public Option1Bean getOption1() {
                return option1;
            }

            /**
             * Usable to build data by hand, for example in a test: create new
             * ReasonData.InfoBean.CancelBean() and call setOption1 with a filled Option1Bean.
             * Gson's toJson then writes that record under the key "1". Null fields are left out,
             * because Gson skips nulls unless serializeNulls is enabled.
             */
            public void setOption1(Option1Bean option1) {
                this.option1 = option1;
            }

            public Option2Bean getOption2() {
                return option2;
            }

            public void setOption2(Option2Bean option2) {
                this.option2 = option2;
            }

            public Option3Bean getOption3() {
                return option3;
            }

            public void setOption3(Option3Bean option3) {
                this.option3 = option3;
            }

            public Option4Bean getOption4() {
                return option4;
            }

            public void setOption4(Option4Bean option4) {
                this.option4 = option4;
            }

            /**
             * Reads the record bound to key "10000". Like every option getter here, it does no
             * lookup by key at run time; it only returns the field Gson filled during parsing.
             */
            public Option10000Bean getOption10000() {
                return option10000;
            }

            public void setOption10000(Option10000Bean option10000) {
                this.option10000 = option10000;
            }

            /**
             * Holds six private String fields whose names are also their JSON keys. Since every
             * field is a String, Gson stores a JSON number such as 3 as the text "3", and a
             * boolean as "true" or "false". A nested object or array under any of these keys makes
             * the whole parse fail with JsonSyntaxException.
             */
            public static class Option1Bean {

                /**
                 * The record's id and the group key it was read from ("1", "2" and so on) are
                 * separate values, and nothing here checks that they agree. Compare ids with
                 * equals, not ==, since each parse makes new String objects.
                 */
                private String id;
                private String catId;
                private String dataName;
                /**
                 * Kept as text whatever JSON type arrived, so turning it into a number is up to
                 * the caller. Integer.parseInt throws NumberFormatException on null, empty or
                 * non-digit input.
                 */
                private String dataVal;
                /**
                 * Kept as text, so comparing two values with String.compareTo orders "10" before
                 * "9". Parse to a number first when a numeric order is needed, after checking for
                 * null.
                 */
                private String dataSort;
                /**
                 * May be null when the key is absent. Test it with a constant-first equals call
                 * rather than getDataFlag().equals(...), which would throw NullPointerException.
                 */
                private String dataFlag;

                public String getId() {
                    return id;
                }

                /**
                 * Stores any value unchecked, including null or an empty string. With Gson's
                 * default settings, a record built by hand with setId(null) loses the "id" key
                 * entirely on toJson.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Same six fields as Option1Bean but a distinct class, so an Option2Bean cannot be
             * stored in an Option1Bean variable. Code that treats all records alike has to copy
             * field by field or work through the getters of each type.
             */
            public static class Option2Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Filled from the value under key "3" of the cancel group. If that value is a JSON
             * string or number rather than an object, Gson fails the entire response, not just
             * this slot.
             */
            public static class Option3Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Read from key "4". CancelBean, ComplaintBean and RefundBean each bind that key to
             * their own Option4Bean, while RejectBean has no field for it.
             */
            public static class Option4Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Bound to key "10000" under cancel. equals and hashCode are not overridden, so two
             * records with identical field values are unequal unless they are the same object;
             * compare the fields instead.
             */
            public static class Option10000Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }
        }

        /**
         * Binds only "1", "2", "3" and "10000". An entry "4" under "reject" is dropped during
         * parsing, whereas the cancel group keeps the same key.
         */
        public static class RejectBean {

            /**
             * The annotations repeat the keys used in CancelBean, but Gson picks the class to
             * build from each field's declared type. Here the key "1" therefore yields a
             * RejectBean.Option1Bean.
             */
            @SerializedName("1")
            private Option1Bean option1;
            @SerializedName("2")
            private Option2Bean option2;
            @SerializedName("3")
            private Option3Bean option3;
            @SerializedName("10000")
            private Option10000Bean option10000;

            /**
             * Returns null when the reject group lacks key "1". The value is independent of
             * getCancel().getOption1(), even though both come from a key spelled "1".
             */
            public Option1Bean getOption1() {
                return option1;
            }

            public void setOption1(Option1Bean option1) {
                this.option1 = option1;
            }

            public Option2Bean getOption2() {
                return option2;
            }

            public void setOption2(Option2Bean option2) {
                this.option2 = option2;
            }

            public Option3Bean getOption3() {
                return option3;
            }

            public void setOption3(Option3Bean option3) {
                this.option3 = option3;
            }

            public Option10000Bean getOption10000() {
                return option10000;
            }

            public void setOption10000(Option10000Bean option10000) {
                this.option10000 = option10000;
            }

            /**
             * Shares the simple name Option1Bean with the classes in the other groups. Code that
             * uses more than one of them should write qualified names such as
             * InfoBean.RejectBean.Option1Bean, because importing two of them by simple name in one
             * file does not compile.
             */
            public static class Option1Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Like every record class here, it has no declared constructor. Gson and callers use
             * the implicit no-argument one, and every field starts as null.
             */
            public static class Option2Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * toString is not overridden, so logging a record prints only its class name and hash
             * code. Log the individual getters to see the parsed values.
             */
            public static class Option3Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * If the JSON object under "10000" repeats a key such as "dataName", the reflective
             * adapter reads both and the later value overwrites the earlier one.
             */
            public static class Option10000Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }
        }

        /**
         * Binds "1" through "4" and has no "10000" field, so this is the one group where a record
         * under "10000" is never available.
         */
        public static class ComplaintBean {

            /**
             * Gson matches the JSON key text "1" here. If the complaint entries arrive as a JSON
             * array instead of an object keyed by these strings, parsing fails, since this class
             * can only be read from a JSON object.
             */
            @SerializedName("1")
            private Option1Bean option1;
            @SerializedName("2")
            private Option2Bean option2;
            @SerializedName("3")
            private Option3Bean option3;
            @SerializedName("4")
            private Option4Bean option4;

            public Option1Bean getOption1() {
                return option1;
            }

            public void setOption1(Option1Bean option1) {
                this.option1 = option1;
            }

            public Option2Bean getOption2() {
                return option2;
            }

            public void setOption2(Option2Bean option2) {
                this.option2 = option2;
            }

            public Option3Bean getOption3() {
                return option3;
            }

            public void setOption3(Option3Bean option3) {
                this.option3 = option3;
            }

            /**
             * Returns the record under key "4" of complaint, the highest key this group binds.
             */
            public Option4Bean getOption4() {
                return option4;
            }

            public void setOption4(Option4Bean option4) {
                this.option4 = option4;
            }

            /**
             * Getters and setters do no synchronization. If a record is shared between threads
             * while one of them calls a setter, outside locking is needed for the other thread to
             * see the change reliably.
             */
            public static class Option1Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Fields are private and Gson sets them by reflection, so the getters are not needed
             * for parsing. Removing a getter affects only callers, while removing or renaming a
             * field changes what the parser fills.
             */
            public static class Option2Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * The declaration order of the fields does not matter to Gson, and neither does the
             * order of keys in the incoming object; each key is matched by name.
             */
            public static class Option3Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Filled from "4" under complaint. An empty string value for any field stays as "",
             * which is distinct from a missing key that leaves the field null.
             */
            public static class Option4Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }
        }

        /**
         * Binds seven keys: "1" through "6" plus "10000". Any other key under "refund" is skipped
         * while parsing.
         */
        public static class RefundBean {

            @SerializedName("1")
            private Option1Bean option1;
            @SerializedName("2")
            private Option2Bean option2;
            @SerializedName("3")
            private Option3Bean option3;
            @SerializedName("4")
            private Option4Bean option4;
            /**
             * Keys "5" and "6" have fields only in this group, so the same keys under cancel,
             * reject or complaint are discarded.
             */
            @SerializedName("5")
            private Option5Bean option5;
            @SerializedName("6")
            private Option6Bean option6;
            /**
             * Uses the same key text as the "10000" fields in CancelBean and RejectBean, but is a
             * separate type, so values do not flow between groups.
             */
            @SerializedName("10000")
            private Option10000Bean option10000;

            public Option1Bean getOption1() {
                return option1;
            }

            public void setOption1(Option1Bean option1) {
                this.option1 = option1;
            }

            public Option2Bean getOption2() {
                return option2;
            }

            public void setOption2(Option2Bean option2) {
                this.option2 = option2;
            }

            public Option3Bean getOption3() {
                return option3;
            }

            public void setOption3(Option3Bean option3) {
                this.option3 = option3;
            }

            public Option4Bean getOption4() {
                return option4;
            }

            public void setOption4(Option4Bean option4) {
                this.option4 = option4;
            }

            /**
             * Returns null unless the refund group carried an object under key "5".
             */
            public Option5Bean getOption5() {
                return option5;
            }

            public void setOption5(Option5Bean option5) {
                this.option5 = option5;
            }

            /**
             * Counterpart of getOption5 for key "6". Code that handles all four groups alike
             * cannot expect option5 or option6 anywhere but here.
             */
            public Option6Bean getOption6() {
                return option6;
            }

            public void setOption6(Option6Bean option6) {
                this.option6 = option6;
            }

            public Option10000Bean getOption10000() {
                return option10000;
            }

            public void setOption10000(Option10000Bean option10000) {
                this.option10000 = option10000;
            }

            public static class Option1Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            public static class Option2Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * catId is held per record, and nothing here checks that all records in one group
             * share the same value.
             */
            public static class Option3Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            public static class Option4Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Built only from key "5" under refund. Because this class appears nowhere else, a key
             * "5" carried under any other group leaves no trace in these objects.
             */
            public static class Option5Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            public static class Option6Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }

            /**
             * Last record class in the refund group, bound to key "10000". It is one of three
             * classes reading that key, alongside the cancel and reject counterparts, and each is
             * reachable only through its own group getter.
             */
            public static class Option10000Bean {

                private String id;
                private String catId;
                private String dataName;
                private String dataVal;
                private String dataSort;
                private String dataFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public String getDataVal() {
                    return dataVal;
                }

                public void setDataVal(String dataVal) {
                    this.dataVal = dataVal;
                }

                public String getDataSort() {
                    return dataSort;
                }

                public void setDataSort(String dataSort) {
                    this.dataSort = dataSort;
                }

                /**
                 * Returns the flag text exactly as parsed, with no trimming or case change, so "
                 * 1" and "1" compare as different values.
                 */
                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }
            }
        }
    }
}
