/*
 * Fetches one list of services from ApiService.GetListService and shows it in a RecyclerView. It
 * switches among four views: the loading panel (linear_search), the retry panel (linear_refresh),
 * the no-data panel and the list itself. The layout, recycler id, list type and adapter come from
 * four package-private hook methods, so a subclass only overrides those. onCreateView inflates the
 * layout and wires the views through Cast, then onViewCreated sends the first request. The retry
 * button shows the loading panel again and repeats the request.
 */
package com.galvotor.barfiangasht.Service.Fragments;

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
import com.galvotor.barfiangasht.Service.Adapters.ReserveServiceAdapter;
import com.galvotor.barfiangasht.Service.ApiService;
import com.galvotor.barfiangasht.Service.DataModelService;

import java.util.List;

/**
 * Lists the reserved services from GetListService("reserve"), switching between loading, retry,
 * no-data and list panels as TasvieFragment does. RunFragment reuses it for the running ones.
 */
public class ReserveFragment extends Fragment {

    RecyclerView recyclerview_list_service;
    LinearLayout linear_search, linear_refresh, linear_no_data;
    Button btn_get_data;
    View view;

    /**
     * onCreateView, Cast and GetData read these hooks, so overriding them reuses the whole
     * fetch-and-show flow with another layout, list id, type and adapter.
     */
    int Layout() {
        return R.layout.fragment_reserve;
    }

    int RecyclerId() {
        return R.id.recyclerview_list_service_reserve;
    }

    String Type() {
        return "reserve";
    }

    RecyclerView.Adapter<?> Adapter(List<DataModelService> ListService) {
        return new ReserveServiceAdapter(getActivity(), ListService);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field because Cast looks up every panel through it.
        view = inflater.inflate(Layout(), container, false);
        Cast();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request starts here, after Cast has set every field that the callbacks touch.
        GetData();
    }

    void Cast() {
        recyclerview_list_service = view.findViewById(RecyclerId());
        linear_search = view.findViewById(R.id.linear_search);
        linear_refresh = view.findViewById(R.id.linear_refresh);
        linear_no_data = view.findViewById(R.id.linear_no_data);
        btn_get_data = view.findViewById(R.id.btn_get_data);
        // Retry hides the retry panel and shows the loading panel before asking again, so only the
        // loading panel is visible while the new request runs.
        btn_get_data.setOnClickListener(view -> {
            linear_search.setVisibility(View.VISIBLE);
            linear_refresh.setVisibility(View.GONE);
            GetData();
        });
    }

    void GetData() {
        new ApiService(getContext()).GetListService(Type(), new ApiService.ResponseListService() {
            @Override
            public void Data(List<DataModelService> ListService) {
                // A non-empty list hides all three panels and shows the list. The layout manager
                // and adapter are set again on each such answer, so a successful retry replaces
                // the earlier adapter.
                if (!ListService.isEmpty()) {
                    linear_refresh.setVisibility(View.GONE);
                    linear_search.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.GONE);
                    recyclerview_list_service.setVisibility(View.VISIBLE);
                    recyclerview_list_service.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerview_list_service.setAdapter(Adapter(ListService));
                } else {
                    // An empty list shows the no-data panel and hides loading, and this branch
                    // does not change the recycler's visibility.
                    linear_no_data.setVisibility(View.VISIBLE);
                    linear_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void Error() {
                // On failure the retry panel is the only one of the three panels left showing, and
                // the list's visibility is not changed.
                linear_refresh.setVisibility(View.VISIBLE);
                linear_search.setVisibility(View.GONE);
                linear_no_data.setVisibility(View.GONE);
            }
        });
    }
}
