/*
 * Lists services returned by ApiService.GetListServiceTasvie with TasvieServiceAdatper, switching
 * among a search indicator, a refresh panel, a no-data panel and the list. onCreateView inflates
 * the layout and Cast looks up the views and wires the retry button. onViewCreated then starts the
 * first fetch, so every view exists before a callback touches it. A retry shows the search panel,
 * hides the refresh panel and fetches again. Data or Error then decides which panel stays visible.
 */
package com.galvotor.barfiangasht.Service.Finish.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.ApiService;
import com.galvotor.barfiangasht.Service.Finish.Adapters.TasvieServiceAdatper;
import com.galvotor.barfiangasht.Service.Finish.DataModelTasvieService;

import java.util.List;

public class TasvieFragment extends Fragment {

    RecyclerView recyclerview_list_service_tasvie;
    TasvieServiceAdatper tasvieServiceAdatper;
    LinearLayout linear_search, linear_refresh , linear_no_data;
    Button btn_get_data;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tasvie, container, false);
        Cast();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts here rather than in onCreateView, after Cast has filled every field the
        // callbacks use.
        GetData();
    }

    void Cast() {
        recyclerview_list_service_tasvie = view.findViewById(R.id.recyclerview_list_service_tasvie);
        linear_search = view.findViewById(R.id.linear_search);
        linear_refresh = view.findViewById(R.id.linear_refresh);
        linear_no_data = view.findViewById(R.id.linear_no_data);
        btn_get_data = view.findViewById(R.id.btn_get_data);
        btn_get_data.setOnClickListener(view -> {
            linear_search.setVisibility(View.VISIBLE);
            linear_refresh.setVisibility(View.GONE);
            GetData();
        });
    }

    /**
     * Each call builds a new ApiService from getContext(). A successful response installs a new
     * layout manager and adapter, so a retry rebuilds the list instead of updating it.
     */
    void GetData() {
        new ApiService(getContext()).GetListServiceTasvie(new ApiService.ResponseListServiceTasvie() {
            @Override
            public void Data(List<DataModelTasvieService.Services> ListService) {
                // An empty list shows the no-data panel. The refresh panel and the list keep their
                // current visibility.
                if (!ListService.isEmpty()) {
                    linear_refresh.setVisibility(View.GONE);
                    linear_search.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.GONE);

                    recyclerview_list_service_tasvie.setVisibility(View.VISIBLE);

                    recyclerview_list_service_tasvie.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // getActivity() becomes the adapter's context for inflation, Glide and opening
                    // the route page.
                    tasvieServiceAdatper = new TasvieServiceAdatper(getActivity(), ListService);
                    recyclerview_list_service_tasvie.setAdapter(tasvieServiceAdatper);
                } else{
                    linear_no_data.setVisibility(View.VISIBLE);
                    linear_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void Error() {
                // The list's visibility is not changed here, so a list from an earlier successful
                // fetch stays visible under the refresh panel.
                linear_refresh.setVisibility(View.VISIBLE);
                linear_search.setVisibility(View.GONE);
                linear_no_data.setVisibility(View.GONE);
            }
        });
    }
}
