/*
 * A plain holder for one quiz row: an id plus five strings. It is filled either through the
 * five-argument constructor or through the empty one and the setters. Callers find the right
 * option by comparing ANSWER as text with OPTA and OPTB, so ANSWER must equal one of them exactly.
 */
package com.galsadex.soumaya.areyouatruegamer;

/**
 * One row of the quest table: the question, its two options, the name of its clip in res/raw
 * (OPTC) and the answer, which repeats one of the two options.
 */
public class Question {
    /**
     * Changed only through setID; the five-argument constructor leaves it 0.
     */
    private int ID;
    private String QUESTION;
    private String OPTA;
    private String OPTB;
    private String OPTC;
    private String ANSWER;

    public Question() {
    }

    public Question(String QUESTION, String OPTA, String OPTB, String OPTC, String ANSWER) {
        this.QUESTION = QUESTION;
        this.OPTA = OPTA;
        this.OPTB = OPTB;
        this.OPTC = OPTC;
        this.ANSWER = ANSWER;
    }

    public void setID(int id) {
        ID = id;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public void setQUESTION(String QUESTION) {
        this.QUESTION = QUESTION;
    }

    public String getOPTA() {
        return OPTA;
    }

    public void setOPTA(String OPTA) {
        this.OPTA = OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public void setOPTB(String OPTB) {
        this.OPTB = OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public void setOPTC(String OPTC) {
        this.OPTC = OPTC;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }
}
