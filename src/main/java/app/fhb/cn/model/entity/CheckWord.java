package app.fhb.cn.model.entity;

import java.util.List;

/**
 * The sensitive-word check's reply: the words found, empty when the text is clean.
 */
public class CheckWord {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
