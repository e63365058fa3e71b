/*
 * Shows the comments stored for one piece of equipment and lets the user add new ones. The
 * equipment id comes from the argument bundle that createFragment fills. onActivityCreated injects
 * the services, binds the views, loads the Equipment and then lists its comments. Sending saves a
 * new comment to the local database, asks CommentService to send comments and reloads the list
 * from the database.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.Equipment;
import ru.melbedor.pepsicomerchandise.entity.EquipmentComment;
import ru.melbedor.pepsicomerchandise.services.CommentService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class EquipmentCommentsFragment extends Fragment implements TabFragment {
    public static String EQUIPMENT_ID = "EQUIPMENT_ID";
    /**
     * Renders each row's creation time as day.month.year followed by 24-hour time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy, HH:mm");


    @InjectView(R.id.equipment_comment_list)
    ListView listView;
    @InjectView(R.id.equipment_comment_text)
    EditText editText;

    private Equipment equipment;

    @Inject
    CommentService commentService;
    @Inject
    DataBaseService dataBaseService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_comments_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection and view binding must come before initializeEquipment and updateComments,
        // which use dataBaseService and listView.
        PepsicoApplication.injectFragment(this);
        ButterKnife.inject(this, getView());
        initializeEquipment();
        updateComments();
    }

    @OnClick(R.id.send_equipment_comment)
    public void sendEquipmentComment(View view) {
        // The field is cleared even when the text is blank; input of only spaces trims to empty,
        // and nothing is saved.
        String text = editText.getText().toString();
        editText.setText("");
        if (!text.trim().isEmpty()) {
            EquipmentComment comment = new EquipmentComment();
            comment.setEquipmentId(equipment.getId());
            comment.setDeleted(false);
            comment.setCreatedDate(new Date());
            comment.setSentToServer(false);
            // The untrimmed text is stored, so surrounding spaces are kept.
            comment.setText(text);
            comment.setUserName("anounym");

            // The comment is written locally with sentToServer false before sendComments is
            // called.
            dataBaseService.getDatabaseCompartment().put(comment);

            commentService.sendComments();
            // Rebuilding the adapter from the database makes the new comment appear in date order.
            updateComments();
        }

    }

    private void updateComments() {
        // Selects this equipment's comments with E_DELETED = 0, ordered by CREATED_DATE. equipment
        // must already be loaded, because its id is the selection argument.
        List<EquipmentComment> comments = dataBaseService.getDatabaseCompartment()
                .query(EquipmentComment.class)
                .withSelection("E_DELETED = 0 and EQUIPMENT_ID = ?", "" + equipment.getId())
                .orderBy("CREATED_DATE")
                .list();
        ArrayAdapter<EquipmentComment> arrayAdapter = new ArrayAdapter<EquipmentComment>(getActivity(), R.layout.equipment_comment, comments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EquipmentComment equipmentComment = getItem(position);
                View v = convertView;
                // Recycled rows are reused, and a row layout is inflated only when the list offers
                // none.
                if (v == null) {
                    LayoutInflater vi;
                    vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.equipment_comment, parent, false);
                }

                final TextView textView = (TextView) v.findViewById(R.id.equipment_comment_text);
                final TextView dateView = (TextView) v.findViewById(R.id.equipment_comment_date);

                textView.setText(equipmentComment.getText());
                dateView.setText(DATE_FORMAT.format(equipmentComment.getCreatedDate()));

                return v;
            }
        };
        // Each call replaces the list's adapter with a new one over the fresh query result.
        listView.setAdapter(arrayAdapter);
    }

    private void initializeEquipment() {
        // Bundle.getLong yields 0 when the key is absent.
        final Long id = getArguments().getLong(EQUIPMENT_ID);
        this.equipment = dataBaseService.getDatabaseCompartment().get(Equipment.class, id);
    }

    static Fragment createFragment(Equipment equipment) {
        EquipmentCommentsFragment fragment = new EquipmentCommentsFragment();

        final Bundle bundle = new Bundle();
        // The key written here has the same value as this class's EQUIPMENT_ID, which
        // initializeEquipment reads.
        bundle.putLong(EquipmentDescriptionFragment.EQUIPMENT_ID, equipment.getId());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public EquipmentTabsFragment.Tab getTab() {
        return EquipmentTabsFragment.Tab.COMMENTS;
    }
}
