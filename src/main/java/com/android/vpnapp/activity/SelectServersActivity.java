package com.android.vpnapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.vpnapp.managers.SessionManager;
import com.android.vpnapp.models.Server;
import com.apps.vpn.R;

/**
 * Server picker of the VPN page: lists VpnFragment.items; a tap saves that server as the chosen
 * one and returns RESULT_OK with its index under "key_server".
 */
public class SelectServersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_servers);
        ListView listView = findViewById(R.id.lv_servers);
        listView.setAdapter(new ArrayAdapter<Server>(this, R.layout.item_server, VpnFragment.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_server, parent, false);
                Server server = getItem(position);
                ((TextView) row.findViewById(R.id.txt_server_name)).setText(server.getCountry());
                VpnFragment.loadImageFromAssets(getContext(), server.getFlagIconPath(), row.findViewById(R.id.img_server_flag));
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Server server = VpnFragment.items.get(position);
            new SessionManager(this).saveServer(server);
            setResult(RESULT_OK, new Intent().putExtra("key_server", String.valueOf(server.getIndex())));
            finish();
        });
    }
}
