/*
 * Supplies chapter-splitting rules for local TXT books through a chain of fallbacks. loadTxtRule
 * queries the enabled rules; if there are none, it falls back to loadAllTxt, which returns every
 * stored rule and, when the table is empty, seeds it from the bundled asset via getDefault.
 * sureTxtRule reduces the result to the rule strings.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import db.BookStore;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.gen.LocalTxtRuleDao;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LocalTxtMid {

    /**从Json文件中加载内置TXT章节规则*/
    public static List<LocalTxtRule> getDefault(){
       String json = null;
       String fileName = "txt_matcher.json";
        try {
            InputStream is = QiDianApp.instance.getAssets().open(fileName);
            json = IOUtils.toString(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<LocalTxtRule> rules = GsonTransfer.parseToList(json,LocalTxtRule.class);
        if(rules!=null){
            // Parsed defaults are written to the rule table, so the next loadAllTxt finds rows and
            // skips the asset.
            BookStore.getInstance().ruleDao.insertOrReplaceInTx(rules);
        }else{
            rules = new ArrayList<>();
        }
        return rules;
    }

   public static List<LocalTxtRule> loadAllTxt(){
       List<LocalTxtRule> localTxtRules =  BookStore.getInstance().ruleDao.loadAll();
       if(localTxtRules.isEmpty()){
           localTxtRules = getDefault();
       }
       return  localTxtRules;
   }

   public static List<LocalTxtRule> loadTxtRule(){
       List<LocalTxtRule> rules = BookStore.getInstance().ruleDao.queryBuilder()
               .where(LocalTxtRuleDao.Properties.Enable.eq(true))
               .list();

        if(rules.isEmpty()){
            // The fallback returns all stored rules, including disabled ones, rather than an empty
            // list.
            rules = loadAllTxt();
        }
       return rules;
   }
    /**
     * 保证规则列表不为空，使用器内置的
     * */
    public static List<String> sureTxtRule(){
        List<LocalTxtRule> rules = loadTxtRule();
        ArrayList<String> strRules = new ArrayList<>();
        for (LocalTxtRule rule:
             rules) {
            strRules.add(rule.getRule());
        }
        return strRules;
    }
}
