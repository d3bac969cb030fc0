package app.country

import app.items.ItemList

interface CountryLookup : ItemList<Country> {

    //Lookup a country given a country code
    fun findByCode(countryCode: String): Country?
}
