/*
 * Holds three Strings (LabelName, PARENTPAGE and ioflag) with plain getters and setters and no
 * checks.
 */
package com.galdelia.pulze247.PulzeModel.edit;

public class AddOrRemoveItems {
    private String LabelName;

    private String PARENTPAGE;

    private String ioflag;

    public String getPARENTPAGE() {
        return PARENTPAGE;
    }

    public void setPARENTPAGE(String PARENTPAGE) {
        this.PARENTPAGE = PARENTPAGE;
    }

    public String getIoflag() {
        return ioflag;
    }

    public void setIoflag(String ioflag) {
        this.ioflag = ioflag;
    }

    public String getLabelName() {
        return LabelName;
    }

    public void setLabelName(String LabelName) {
        this.LabelName = LabelName;
    }

    /**
     * Prints only ioflag and LabelName, with ioflag shown under the text LabelValue; PARENTPAGE
     * does not appear in the output.
     */
    @Override
    public String toString() {
        return "ClassPojo [LabelValue = " + ioflag + ", LabelName = " + LabelName + "]";
    }
}
