/*
 * Shows people who can be invited in a RecyclerView, each with an avatar, a nickname, company plus
 * position, and an invite button. A tap on the button is handled by the row's own holder: it reads
 * the row index from the button's tag and hands it to the activity's inviteAt. A tap on the avatar
 * opens that person's community homepage. setPersons replaces the whole list and redraws it.
 */
package com.hc360.yellowpage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.PersonInformationEntity;
import com.hc360.yellowpage.ui.MarketingPracticeInvitationActivity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter {

    private List<PersonInformationEntity.MsgBodyBean> persons;

    MarketingPracticeInvitationActivity activity;

    public InvitationAdapter(MarketingPracticeInvitationActivity activity, List<PersonInformationEntity.MsgBodyBean> persons) {
        this.activity = activity;
        this.persons = persons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.item_invitation_person, null);
        InvitationAdapter.InvitationViewHolder holder = new InvitationAdapter.InvitationViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonInformationEntity.MsgBodyBean bean = persons.get(position);
        InvitationViewHolder viewHolder = (InvitationViewHolder) holder;
        viewHolder.name.setText(bean.getNickname() == null ? "" : bean.getNickname());
        // Each part becomes "" when null, since string concatenation would otherwise print the
        // word null. The parts are joined with no separator, so corpname "ABC" and position
        // "Manager" give "ABCManager".
        viewHolder.company.setText((bean.getCorpname() == null ? "" : bean.getCorpname()) + ""
                + (bean.getAposition() == null ? "" : bean.getAposition()));
        // The tag is refreshed on every bind, so a recycled holder reports the position it shows
        // now rather than the one it was created for.
        viewHolder.inviteButton.setTag(position);
        viewHolder.inviteButton.setOnClickListener(viewHolder);
        ImageLoader.getInstance().displayImage(bean.getHeaderimg(), viewHolder.photo);
        viewHolder.photo.setOnClickListener(new InvitationHomepageClickListener(this, bean));
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    public void setPersons(List<PersonInformationEntity.MsgBodyBean> persons) {
        this.persons = persons;
        notifyDataSetChanged();
    }

    class InvitationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView photo;
        public TextView name;
        public TextView company;
        public TextView power;
        public TextView inviteButton;

        public InvitationViewHolder(View view) {
            super(view);

            photo = (CircleImageView) view.findViewById(R.id.person_photo);
            name = (TextView) view.findViewById(R.id.person_name);
            company = (TextView) view.findViewById(R.id.person_company);
            power = (TextView) view.findViewById(R.id.person_power);
            inviteButton = (TextView) view.findViewById(R.id.invitation_btn);
        }

        @Override
        public void onClick(View v) {
            // Only the invite button is routed here; any other id is ignored.
            switch (v.getId()) {
                case R.id.invitation_btn://立即邀请

                    // Unboxes the Integer stored by onBindViewHolder.
                    int position = (int) inviteButton.getTag();

                    activity.inviteAt(position);

                    break;
            }
        }
    }
}
