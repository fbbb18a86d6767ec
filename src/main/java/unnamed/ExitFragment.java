package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import mikey.tech.my.namephoto.on.bdaycake.R;

public class ExitFragment extends Fragment {
	HashMap<String, String>   itemMap   = new HashMap<String, String>();
	ArrayList<String>         itemLabels = new ArrayList<String>();
	RecyclerView              list;
	ExitAdapter               adapter;

	/**
	 * A no-argument constructor is needed when the system recreates the fragment. In that case
	 * onCreateView reads itemMap and itemLabels back from the arguments.
	 */
	public ExitFragment(){

	}

	@SuppressLint("ValidFragment")
	public ExitFragment(HashMap<String, String> item, ArrayList<String> labels){
		this.itemMap = item;
		this.itemLabels = labels;
	}

	/**
	 * The map and labels are passed through the constructor and also kept in the arguments, so a
	 * recreated fragment still has them.
	 */
	public static ExitFragment newInstance(HashMap<String, String> item, ArrayList<String> labels) {
		Bundle args = new Bundle();
		args.putSerializable("itemMap", item);
		args.putStringArrayList("itemLabels", labels);
	    ExitFragment fragment = new ExitFragment(item, labels);
	    fragment.setArguments(args);
	    return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lib_exit_fargment_home, container, false);
		Bundle args = getArguments();
		if (args != null) {
			itemMap = (HashMap<String, String>) args.getSerializable("itemMap");
			itemLabels = args.getStringArrayList("itemLabels");
		}
		list = (RecyclerView) view.findViewById(R.id.recycler_view);
		adapter = new ExitAdapter(getActivity(), itemLabels, itemMap);
		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		list.setLayoutManager(llm);
		list.setAdapter(adapter);
		// Publishes this fragment's map to a shared static each time the view is created.
		AppDataCache.itemMap = itemMap;
		return view;
	}
}
