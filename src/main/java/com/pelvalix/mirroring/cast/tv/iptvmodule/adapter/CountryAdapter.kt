/*
 * Lists countries through a ListAdapter that diffs by country code, and filters them by name. The
 * full list lives in allCountries and is set only by submitList. Filtering submits subsets
 * straight to the base class, so the full list survives. performFiltering builds the matches from
 * allCountries, then publishResults displays them.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Country

/**
 * Grid of countries (flag and name). submitList keeps the full list; filter shows the countries
 * whose name contains the query, ignoring case. A tap hands the country to onCountryClick.
 */
class CountryAdapter(private val onCountryClick: (Country) -> Unit) :
    ListAdapter<Country, CountryAdapter.CountryHolder>(DIFF), Filterable {

    /**
     * Unfiltered list and the source of every filter pass; a null submission stores an empty list
     * here.
     */
    private var allCountries: List<Country> = emptyList()

    class CountryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: TextView = view.findViewById<TextView>(R.id.countryFlag)!!
        val name: TextView = view.findViewById<TextView>(R.id.countryName)!!
    }

    override fun submitList(list: List<Country>?) {
        allCountries = list ?: emptyList()
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder =
        CountryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_iptv_country, parent, false))

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        val country = getItem(position)
        holder.flag.text = country.flag
        holder.name.text = country.name
        holder.itemView.setOnClickListener { onCountryClick(country) }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or blank constraint gives the whole list. "  ger" trims to "ger" and matches
            // both Germany and Niger, ignoring case.
            val query = constraint?.toString()?.trim().orEmpty()
            val matches = if (query.isEmpty()) allCountries
            else allCountries.filter { it.name.contains(query, ignoreCase = true) }
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Goes straight to ListAdapter.submitList, bypassing this class's override, so a
            // filtered subset never replaces allCountries. A missing or mistyped result shows an
            // empty grid.
            super@CountryAdapter.submitList(results?.values as? List<Country> ?: emptyList())
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Country>() {
            // The same code means the same row, so DiffUtil can update a changed country in place
            // instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
        }
    }
}
