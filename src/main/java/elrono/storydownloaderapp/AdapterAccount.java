/*
 * Lists the stored accounts in a RecyclerView, with a picture, a name and a radio button on each
 * row. The radio button is checked for the account whose uid matches the "userid" preference.
 * Tapping a row or its radio button makes that account current. Saving it writes its uid and
 * session id into the preferences and into InstaExtraHelper, then closes this activity and any
 * open HomeActivity and starts a new HomeActivity. The remove icon asks for confirmation, then
 * deletes the account from the accounts table. After that it either switches to the first
 * remaining account or blanks the saved ids when none are left.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

class AdapterAccount extends RecyclerView.Adapter<AdapterAccount.ViewHolder> {

    private final Activity activity;
    private final DataBaseHelper dataBaseHelper;
    private ArrayList<AccountDetails> mData;
    /**
     * Set when switching accounts; at bind time the uid check that follows decides the radio
     * state.
     */
    private int lastSelectedPosition = -1;//by default set -1 that means no any user selected

    AdapterAccount(Activity activity, ArrayList<AccountDetails> data, DataBaseHelper dataBaseHelper) {
        this.mData = data;
        this.activity = activity;
        this.dataBaseHelper = dataBaseHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        AccountDetails account = mData.get(position);

        // Only paths starting with "http" are loaded through Glide; otherwise the image view is
        // left as it is.
        if (account.getImage().startsWith("http")) {
            try {
                Glide.with(activity).load(account.getImage()).into(holder.imgProfile);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        // A blank name falls back to the username; a null name leaves the text unchanged.
        if (account.getName() != null) {
            if (!account.getName().trim().equals("")) {
                holder.fname.setText(account.getName());
            } else {
                holder.fname.setText(account.getUsername());
            }
        }

        String userId = HelperClass.getStringPref(activity, "userid");
        holder.radioButton.setChecked(lastSelectedPosition == position);

        // This check runs after the lastSelectedPosition one and overrides it, so only the account
        // saved as current shows as checked.
        if (account.getUid().equals(userId)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        //This the onclick activity for selecting user and redirecting to the home screen
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                changeUserAccount(position);
            }
        });
        //This the onclick activity for selecting user and redirecting to the home screen
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUserAccount(position);
            }
        });
        holder.imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is the key used for the delete, and the name is only shown in the
                // message.
                RemoveDailog(activity, mData.get(position).getUsername(), mData.get(position).getName());
            }
        });
    }

    /**
     * Choosing the account that is already current just closes this screen; the uid match ignores
     * case.
     */
    public void changeUserAccount(int position) {

        String userId = HelperClass.getStringPref(activity, "userid");

        if (userId.equalsIgnoreCase(mData.get(position).getUid())) {
            activity.finish();
        } else {
            lastSelectedPosition = position;

            // The value comes first and the preference key second.
            HelperClass.setStringPrefernce(activity, mData.get(position).getUid(), "userid");
            HelperClass.setStringPrefernce(activity, mData.get(position).getSessionId(), "sessionid");
            InstaExtraHelper.setDsUserId(mData.get(position).getUid());
            InstaExtraHelper.setSessionId(mData.get(position).getSessionId());
            activity.finish();

            // HomeActivity.activity is a static reference to a running home screen; finishing it
            // before starting a new one leaves only the new home screen, which reads the new ids.
            if (HomeActivity.activity != null) {
                HomeActivity.activity.finish();
            }

            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Nothing is deleted until YES is pressed; NO only closes the dialog.
     */
    public void RemoveDailog(Activity activity, String username, String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure want to remove " + name + " ?");
        builder.setTitle("Remove");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // escape single quotes so the username can't break out of the SQL literal
                String safeUsername = username == null ? null : username.replace("'", "''");
                // Removes every row with this username; a name such as a'b is written as 'a''b' in
                // the statement.
                dataBaseHelper.dml("delete from accounts where username = '" + safeUsername + "'");
                // Queries again after the delete to see which accounts remain.
                Cursor cursor = dataBaseHelper.getData("select * from accounts");
                //Switching to the first remaining account, if any
                if (cursor != null && cursor.getCount() > 0) {

                    cursor.moveToFirst();
                    // The first remaining row becomes current; the columns uid and sessionid must
                    // exist, since getColumnIndex returns -1 otherwise and getString then fails.
                    String userid = cursor.getString(cursor.getColumnIndex("uid"));
                    String sessionid = cursor.getString(cursor.getColumnIndex("sessionid"));

                    HelperClass.setStringPrefernce(activity, userid, "userid");
                    HelperClass.setStringPrefernce(activity, sessionid, "sessionid");
                    InstaExtraHelper.setDsUserId(userid);
                    InstaExtraHelper.setSessionId(sessionid);
                    activity.finish();
                    if (HomeActivity.activity != null) {
                        HomeActivity.activity.finish();
                    }

                    Intent intent = new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                } else {
                    // With no accounts left, both preferences and both InstaExtraHelper ids are
                    // set to empty before clearSharedPref runs and home is restarted.
                    dataBaseHelper.deleteAccount();
                    HelperClass.setStringPrefernce(activity, "", "userid");
                    HelperClass.setStringPrefernce(activity, "", "sessionid");
                    InstaExtraHelper.setDsUserId("");
                    InstaExtraHelper.setSessionId("");
                    HelperClass.clearSharedPref(activity);
                    activity.finish();
                    if (HomeActivity.activity != null) {
                        HomeActivity.activity.finish();
                    }
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                }
                // Runs after either branch; finish() does not end this method, so the cursor is
                // still closed.
                if (cursor != null)
                    cursor.close();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public int getItemCount() {
        // The row count always follows the size of the list passed in.
        return mData.size();
    }

    /**
     * Holds the views of one inflated row, looked up once in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgProfile;
        private TextView fname;
        private ImageView imgRemove;
        LinearLayout linearLayout;
        public RadioButton radioButton;

        ViewHolder(View itemView) {
            super(itemView);
            imgRemove = itemView.findViewById(R.id.img_remove);
            imgProfile = itemView.findViewById(R.id.prf_pic);
            fname = itemView.findViewById(R.id.fname);
            radioButton = itemView.findViewById(R.id.radio);
            // The card_view container is the target of the whole-row click.
            linearLayout = itemView.findViewById(R.id.card_view);
        }
    }

}
