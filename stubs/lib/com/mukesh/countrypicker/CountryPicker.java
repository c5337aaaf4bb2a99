// Stand-in for country-picker v1's CountryPicker (com.github.mukeshsolanki:country-picker-android 1.x), which no
// registry serves: a dialog listing the countries, with a search field that filters them by name; a tap on one
// tells the listener.
package com.mukesh.countrypicker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {
    private static final String DIALOG_TITLE = "dialogTitle";

    private CountryPickerListener listener;
    private List<Country> countries = Country.getAllCountries();
    private final List<Country> shown = new ArrayList<>();

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle arguments = new Bundle();
        arguments.putString(DIALOG_TITLE, dialogTitle);
        picker.setArguments(arguments);
        return picker;
    }

    public void setCountriesList(List<Country> newCountries) {
        countries = new ArrayList<>(newCountries);
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (getDialog() != null && getArguments() != null) getDialog().setTitle(getArguments().getString(DIALOG_TITLE));

        EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        shown.clear();
        shown.addAll(countries);
        final ArrayAdapter<Country> adapter = new ArrayAdapter<Country>(context, android.R.layout.simple_list_item_1, shown) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                Country country = shown.get(position);
                text.setText(country.name + " (" + country.dialCode + ")");
                text.setCompoundDrawablesWithIntrinsicBounds(flagOf(country), 0, 0, 0);
                return text;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Country country = shown.get(position);
            if (listener != null) listener.onSelectCountry(country.name, country.code, country.dialCode, flagOf(country));
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase(Locale.ENGLISH);
                shown.clear();
                for (Country country : countries) {
                    if (country.name.toLowerCase(Locale.ENGLISH).contains(query)) shown.add(country);
                }
                adapter.notifyDataSetChanged();
            }
        });
        return root;
    }

    private int flagOf(Country country) {
        Context context = requireContext();
        return context.getResources().getIdentifier("flag_" + country.code.toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName());
    }
}
