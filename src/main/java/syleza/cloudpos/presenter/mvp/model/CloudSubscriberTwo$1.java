/*
 * HashMap subclass that fills itself in its constructor with ten fixed entries. Its keys are the
 * same codes A0001 to A0010 (without A0009) and S0001 used by the subscribers' ERROR_MESSAGES; any
 * other key returns null.
 */
package syleza.cloudpos.presenter.mvp.model;

import java.util.HashMap;

class CloudSubscriberTwo$1
extends HashMap<String, String> {
    /**
     * Each new instance gets its own copy of the ten entries.
     */
    CloudSubscriberTwo$1() {
        this.put("A0001", "\u5fc5\u586b\u53c2\u6570\u683c\u5f0f\u9519\u8bef");
        this.put("A0002", "\u53c2\u6570\u88ab\u4e32\u6539");
        this.put("A0003", "\u95e8\u5e97\u4fe1\u606f\u7f3a\u5931");
        this.put("A0004", "\u53c2\u6570\u4e0d\u5b8c\u6574");
        this.put("A0005", "\u4e3b\u7528\u6237\u4fe1\u606f\u7f3a\u5931");
        this.put("A0006", "\u53c2\u6570\u4e0d\u7b26\u5408");
        this.put("A0007", "\u6570\u636e\u4e0d\u5b58\u5728");
        this.put("A0008", "\u4e3b\u7528\u6237\u6216\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e");
        this.put("A0010", "\u670d\u52a1\u5230\u671f");
        this.put("S0001", "\u7cfb\u7edf\u9519\u8bef");
    }
}
