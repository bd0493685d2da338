/*
 * Plain holder, neither Serializable nor annotated for Gson, for one box content entry; the
 * constructor sets five fields and the three display flags start false.
 */
package com.elravio.agent.models;

public class BoxContent {
    public Integer id;
    public Integer position;
    public String name;
    public String content;
    public String type;
    public boolean isHeaderVisible;
    public boolean isLastContent;
    public boolean isOwnBoxLabelVisible;

    /**
     * Arguments come in the order name, type, content, which differs from the field declaration
     * order.
     */
    public BoxContent(Integer id,
                      Integer position,
                      String name,
                      String type,
                      String content) {

        this.id = id;
        this.position = position;
        this.name = name;
        this.type = type;
        this.content = content;
    }

}
