/*
 * A named chapter-matching rule with an order number and an enabled flag, parsed from JSON and
 * stored through the rule DAO.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import androidx.annotation.Nullable;

import java.util.Objects;

public class LocalTxtRule {
    private  String name;
    private  String rule;
    private  Integer serialNumber;
    private  Boolean enable;

    public LocalTxtRule() {
    }

    public LocalTxtRule(String name, String rule, Integer serialNumber, Boolean enable) {
        this.name = name;
        this.rule = rule;
        this.serialNumber = serialNumber;
        this.enable = enable;
    }

    /**
     * Copies field by field; String and boxed values are immutable, so the copy can be changed
     * independently.
     */
    public LocalTxtRule copy(){
        LocalTxtRule rule = new LocalTxtRule();
        rule.setName(this.name);
        rule.setRule(this.rule);
        rule.setEnable(this.enable);
        rule.setSerialNumber(this.serialNumber);
        return rule;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality looks only at name: two rules with the same name but different patterns compare
        // equal, for example in list contains or remove.
        if(obj instanceof LocalTxtRule){
            return Objects.equals(this.name,((LocalTxtRule)obj).name);
        }else{
            return false;
        }
    }

    public Boolean getEnable() {
        // A missing enabled value, as when a JSON entry omits it, is read as enabled.
        if (enable==null){
            return true;
        }
        return enable;
    }

    public String getName() {
        return name;
    }

    public String getRule() {
        return rule;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }
}
