package app.fhb.cn.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.fhb.cn.R;
import app.fhb.cn.model.entity.LampMsg;
import app.fhb.cn.view.activity.home.UpdateInspectionActivity;
import app.fhb.cn.view.tencentx5.X5KnowledgeActivity;

import java.util.List;

/**
 * The home page's scrolling tips. With more than one tip the pages repeat without end, so the
 * pager can keep stepping forward. A tip's link opens its page (urlPath "-1" is the real-name /
 * inspection page, whose return the home page awaits); the close button sends "lampMsgClose".
 */
public class ViewPageNewAdapter extends AbstractViewPagerAdapter<LampMsg.DataDTO> {

    private final Activity activity;
    private ActivityResultLauncher<Intent> inspecitonResultLauncher;

    public ViewPageNewAdapter(Activity activity, List<LampMsg.DataDTO> data) {
        super(data);
        this.activity = activity;
    }

    public void setInspecitonResultLauncher(ActivityResultLauncher<Intent> launcher) {
        inspecitonResultLauncher = launcher;
    }

    @Override
    public int getCount() {
        return mData.size() > 1 ? Integer.MAX_VALUE : mData.size();
    }

    @Override
    public View newView(int position) {
        LampMsg.DataDTO tip = getItem(position % mData.size());
        View view = View.inflate(activity, R.layout.item_tip, null);
        ((TextView) view.findViewById(R.id.tvMsg)).setText(tip.getMsg());
        TextView link = view.findViewById(R.id.tvUrlMsg);
        link.setText(tip.getUrlMsg());
        link.setOnClickListener(v -> {
            if ("-1".equals(tip.getUrlPath())) {
                inspecitonResultLauncher.launch(new Intent(activity, UpdateInspectionActivity.class));
            } else {
                activity.startActivity(new Intent(activity, X5KnowledgeActivity.class).putExtra("url", tip.getUrlPath()));
            }
        });
        view.findViewById(R.id.imgClose).setOnClickListener(v -> activity.sendBroadcast(new Intent("lampMsgClose")));
        return view;
    }
}
