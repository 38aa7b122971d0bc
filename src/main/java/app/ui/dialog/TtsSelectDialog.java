/*
 * Bottom sheet for choosing a speech voice. bindViews reads parallel arrays of titles and type
 * codes and builds one SoundItem per title, marking those whose type equals the stored AppPrefs
 * value. It gives the items to a QdTsTtsAdapter linked back to this dialog through
 * ViewEventDispatcher and scrolls to the matching row. A pick comes back through onTabSelected,
 * which passes it on to listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.QdTsTtsAdapter;
import com.jaltelio.novelmax.qdpageconfig.QdTsTtsView;
import com.jaltelio.novelmax.views.QdTsLayout;

import app.callback.TabSelectListener;
import app.util.AppPrefs;
import app.view.ClickHandler;

import model.SoundItem;

import java.util.ArrayList;

import ui.base.LayoutDialog;

public class TtsSelectDialog extends LayoutDialog implements TabSelectListener {

    public RecyclerView recyclerView;

    public static final int defaultCode = 0;
    public String soundTitles[];
    public String[] soundTypes;
    public QdTsTtsView.TtsListener listener;

    @Override
    public void bindViews(View view) {
        recyclerView = view.findViewById(R.id.tsTTsRecycler);
        view.findViewById(R.id.ivTtsClose).setOnClickListener(new ClickHandler(this));
        // The arrays are used in parallel by index, so soundTypes must be at least as long as
        // soundTitles, or the loop throws ArrayIndexOutOfBoundsException.
        soundTitles = getContext().getResources().getStringArray(R.array.TsSoundTit);
        soundTypes = getContext().getResources().getStringArray(R.array.TsSoundTyp);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        ArrayList<SoundItem> arrayList = new ArrayList<>();
        String tts = AppPrefs.getTxtTitle();
        // If no type matches, pos stays 0 and nothing is marked. If several types match, all are
        // marked and the last one sets pos.
        int pos = 0;
        for (int i = 0; i < soundTitles.length; i++) {
            // equals with a null tts returns false, so no item is marked.
            SoundItem item = new SoundItem(soundTitles[i], soundTypes[i].equals(tts), soundTypes[i]);
            if (soundTypes[i].equals(tts)) {
                pos = i;
            }
            arrayList.add(item);
        }
        QdTsTtsAdapter adapter = new QdTsTtsAdapter(new ViewEventDispatcher(this));
        recyclerView.setAdapter(adapter);
        adapter.items = arrayList;
        // Offset 0 puts the selected row at the top of the visible list.
        linearLayoutManager.scrollToPositionWithOffset(pos, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ts_tts;
    }

    public TtsSelectDialog(Context context) {
        super(context, R.style.QDDialog);
    }

    @Override
    public void onTabSelected(int index, SoundItem item) {
        // With no listener the pick is dropped. A listener that is not a QdTsLayout throws
        // ClassCastException.
        if (this.listener != null) {
            ((QdTsLayout) this.listener).changeSpeaker(item);
        }
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().windowAnimations = R.style.Dialog_Nomal_In;
            window.setBackgroundDrawableResource(R.drawable.qd_ts_b);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
