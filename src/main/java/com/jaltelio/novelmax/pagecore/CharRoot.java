/*
 * Chapter content record: a public id and CharBody, plus private chaUrl, chaPos and timeMillis
 * fields, filled by the four-argument constructor or by setters.
 */
package com.jaltelio.novelmax.pagecore;

public class CharRoot {

    public String id;
    public CharBody chapter;

    private String chaUrl;
    /**
     * chaPos and timeMillis are wrappers and stay null after the no-argument constructor, so
     * unboxing them then throws.
     */
    private Integer chaPos;
    private Long timeMillis;

    public CharRoot() {}

    public CharRoot(String chaUrl, Integer chaPos, Long timeMillis, String id) {
        this.chaUrl = chaUrl;
        this.chaPos = chaPos;
        this.timeMillis = timeMillis;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns an empty string only when chapter is null; a present chapter whose body is null
     * still yields null.
     */
    public String getDurChapterContent(){
        return chapter == null? "": chapter.body;
    }
    public Integer getChaPos() {
        return chaPos;
    }

    public String getChaUrl() {
        return chaUrl;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    public void setChaUrl(String chaUrl) {
        this.chaUrl = chaUrl;
    }

    public void setChaPos(Integer chaPos) {
        this.chaPos = chaPos;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setId(String id) {
        this.id = id;
    }
}
