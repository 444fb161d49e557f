/*
 * Reuses ReserveFragment's fetch-and-show flow for running services by overriding only its four
 * hooks: the run layout, its own recycler id, the "run" list type and RunServiceAdapter.
 */
package com.galvotor.barfiangasht.Service.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.Adapters.RunServiceAdapter;
import com.galvotor.barfiangasht.Service.DataModelService;

import java.util.List;

/**
 * Lists the running services from GetListService("run") in RunServiceAdapter, with the same
 * panels as ReserveFragment.
 */
public class RunFragment extends ReserveFragment {

    @Override
    int Layout() {
        return R.layout.fragment_run;
    }

    @Override
    int RecyclerId() {
        return R.id.recyclerview_list_service_run;
    }

    @Override
    String Type() {
        // GetListService receives this as the list type.
        return "run";
    }

    @Override
    RecyclerView.Adapter<?> Adapter(List<DataModelService> ListService) {
        return new RunServiceAdapter(getActivity(), ListService);
    }
}
