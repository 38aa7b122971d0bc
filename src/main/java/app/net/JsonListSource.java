/*
 * An Observable source that emits one object read by UiUtils.readJson from a bundled file, then
 * completes. kind picks the file pair and the target class. gender picks the file within the pair:
 * 0 takes the first name and any other value takes the second.
 */
package app.net;

import com.jaltelio.novelmax.netdata.minirank.BookMiniRank;
import com.jaltelio.novelmax.netdata.popular.BannerList;
import com.jaltelio.novelmax.netdata.popular.SuperBookList;
import com.jaltelio.novelmax.netdata.sear.SearBookList;

import app.util.UiUtils;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

public final class JsonListSource implements ObservableOnSubscribe {
    public final int kind, gender;

    /**
     * The second argument becomes kind, and every branch of the switch stores gender unchanged.
     */
    public JsonListSource(int gender,int action) {
        this.kind = action;
        switch (kind){
            case 0:
                this.gender = gender;
                break;
            case 1:
                this.gender = gender;
                break;
            case 2:
                this.gender = gender;
                break;
            case 3:
                this.gender = gender;
                break;
            default:
                this.gender = gender;
                break;
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Kinds 0 to 3 give BannerList, BookMiniRank, SuperBookList and BookMiniRank in that
        // order. Any other kind, negatives included, falls to the default branch and gives a
        // SearBookList. Example: kind 3 with gender 1 reads more_super_rank2.json.
        switch (kind){
            case 0:
                emitter.onNext(UiUtils.readJson(gender==0?"super_ba_boy.json":"super_ba_girl.json",BannerList.class));
                emitter.onComplete();
                break;
            case 1:
                emitter.onNext(UiUtils.readJson(gender==0?"fl_rank_min_man.json":"fl_rank_min_wom.json",BookMiniRank.class));
                emitter.onComplete();
                break;
            case 2:
                emitter.onNext(UiUtils.readJson(gender==0?"super_boy.json":"super_girl.json",SuperBookList.class));
                emitter.onComplete();
                break;
            case 3:
                emitter.onNext(UiUtils.readJson(gender==0?"more_super_rank1.json":"more_super_rank2.json",BookMiniRank.class));
                emitter.onComplete();
                break;

            default:
                emitter.onNext(UiUtils.readJson(gender==0?"home_mini_sear.json":"super_sear_bks_g.json",SearBookList.class));
                emitter.onComplete();
                break;
        }

    }
}
