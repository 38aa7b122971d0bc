/*
 * Emits one MoreList read by UiUtils.readJson from a bundled file chosen by gender and page, then
 * completes.
 */
package app.net;

import com.jaltelio.novelmax.netdata.MoreList;

import app.util.UiUtils;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

public final class MoreListSource implements ObservableOnSubscribe {
    public final int gender, page;

    public MoreListSource(int gender,int page) {
        this.gender = gender;
        this.page = page;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // This default covers any page outside 0 to 5, so page 9 reads the same file as page 0.
        // Gender 0 takes the first name of each pair and any other value the second. Example: page
        // 4 with gender 1 reads more_boy_hot_girl.json.
        String jsonFile = gender == 0 ? "super_more_bk_1.json" : "super_more_bk_g_1.json";
        switch (page) {
            case 0:
                jsonFile = gender == 0 ?  "super_more_bk_1.json" : "super_more_bk_g_1.json";
                break;
            case 1:
                jsonFile = gender == 0 ?  "super_more_bk_2.json" : "super_more_bk_g_2.json";
                break;
            case 2:
                jsonFile = gender == 0 ?  "super_more_bk_3.json" : "super_more_bk_g_3.json";
                break;
            case 3:
                jsonFile = gender == 0 ?  "super_more_bk_4.json" : "super_more_bk_g_4.json";
                break;
            case 5:
                jsonFile = gender == 0 ?  "more_boy_4.json" : "more_boy_girl_4.json";
                break;
            // Case 5 is listed before case 4; the order does not matter because each case except
            // this last one ends in break.
            case 4:
                jsonFile = gender == 0 ? "more_boy_hot.json" : "more_boy_hot_girl.json";
        }
        emitter.onNext(UiUtils.readJson(jsonFile,MoreList.class));
        emitter.onComplete();
    }
}
