/*
 * Caches a row's six text views, one image and the item view, each looked up once by id.
 */
package com.jaltelio.novelmax.lists.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

public class SuperRankHolder extends RecyclerView.ViewHolder {
    
    public TextView title,charInfo,percent,author,category,length;
    public View item;
    public ImageView image;
    
    public SuperRankHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.ivSuperRankTitle);
        category=itemView.findViewById(R.id.tvSuperRankFl);
        author=itemView.findViewById(R.id.tvSuperRankAuthor);
        charInfo=itemView.findViewById(R.id.tvSuperRnkChar);
        percent=itemView.findViewById(R.id.tvSuperRnkPerc);
        image=itemView.findViewById(R.id.tvSaveImg);
        length=itemView.findViewById(R.id.tvSuperRnkLen);
        // Uses the same item id as MiniCubeGdHolder and the image id tvSaveImg; lookups search
        // only this row, so sharing ids across layouts does not clash.
        item=itemView.findViewById(R.id.itemMiniCube);
    }
}
