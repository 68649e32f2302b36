/*
 * Models a titled, numbered collection of country codes. CountryCodes holds a title, an id and one
 * CountryCodeList. That list wraps a List of CountryCode beans, each carrying four strings. All
 * values enter through setters. setList also calls getLevel on the ConfigStore singleton after
 * storing the list.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.ConfigStore;

import java.util.HashMap;
import java.util.List;

public class CountryCodes {

    private String title;
    private int id;
    /**
     * Null until setList is called, so getList().getCountries() throws a NullPointerException on a
     * fresh object.
     */
    private CountryCodeList list;

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setList(CountryCodeList list) {
        this.list = list;
        // Runs after the assignment and discards its result; getList returns the list either way.
        ConfigStore.getInstance().getLevel(Integer.valueOf(4011068), new HashMap(), Integer.valueOf(2637188));
    }
    public CountryCodeList getList() {
        return list;
    }

    public static class CountryCodeList {
        /**
         * Kept by reference and null until set. Callers of getCountries see and can change the
         * same list.
         */
        private List<CountryCode> countries;

        public void setCountries(List<CountryCode> countries) {
            this.countries = countries;
        }

        public List<CountryCode> getCountries() {
            return countries;
        }

        public static class CountryCode {
            private String name;
            private String countryName;
            private String codeNumber;
            private String code;

            @Override
            public String toString() {
                // Uses the label "ListBean" and snake_case keys rather than the class and field
                // names. Unset fields print as null, e.g. name "X" with the other fields unset
                // gives "ListBean{name='X', country_name='null', code_number='null',
                // code='null'}".
                return "ListBean{" +
                        "name='" + name + '\'' +
                        ", country_name='" + countryName + '\'' +
                        ", code_number='" + codeNumber + '\'' +
                        ", code='" + code + '\'' +
                        '}';
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCountryName(String country_name) {
                this.countryName = country_name;
            }

            public void setCodeNumber(String code_number) {
                this.codeNumber = code_number;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getCodeNumber() {
                return codeNumber;
            }

            public String getCode() {
                return code;
            }
        }
    }


}
