/*
 * Lists countries with their dialling codes for a spinner and translates between spinner
 * positions, names, ISO ids and codes. Every lookup splits an entry of COUNTRIES on the fly, so
 * nothing is cached and the array order defines positions. The closed spinner shows only the code,
 * while the drop-down shows name and code together.
 */
package app.analytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Spinner adapter of the countries with their dialling codes, in alphabetical order; India stands
 * at position 85. The static getters map a spinner position to its code ("+91").
 */
public class CountryCodeAdapter extends BaseAdapter {

    /** name|ISO id|dialling code, one country per entry. */
    public static final String[] COUNTRIES = ("Afghanistan|AF|93;Albania|AL|355;Algeria|DZ|213;Andorra|AD|376;Angola|AO|244;" +
            "Antigua and Barbuda|AG|1268;Argentina|AR|54;Armenia|AM|374;Aruba|AW|297;Australia|AU|61;" +
            "Austria|AT|43;Azerbaijan|AZ|994;Bahamas|BS|1242;Bahrain|BH|973;Bangladesh|BD|880;" +
            "Barbados|BB|1246;Belarus|BY|375;Belgium|BE|32;Belize|BZ|501;Benin|BJ|229;Bermuda|BM|1441;" +
            "Bhutan|BT|975;Bolivia|BO|591;Bosnia and Herzegovina|BA|387;Botswana|BW|267;Brazil|BR|55;" +
            "Brunei|BN|673;Bulgaria|BG|359;Burkina Faso|BF|226;Burundi|BI|257;Cambodia|KH|855;" +
            "Cameroon|CM|237;Canada|CA|1;Cape Verde|CV|238;Cayman Islands|KY|1345;" +
            "Central African Republic|CF|236;Chad|TD|235;Chile|CL|56;China|CN|86;Colombia|CO|57;" +
            "Comoros|KM|269;Congo|CG|242;Costa Rica|CR|506;Croatia|HR|385;Cuba|CU|53;Cyprus|CY|357;" +
            "Czech Republic|CZ|420;Denmark|DK|45;Djibouti|DJ|253;Dominica|DM|1767;" +
            "Dominican Republic|DO|1809;Ecuador|EC|593;Egypt|EG|20;El Salvador|SV|503;" +
            "Equatorial Guinea|GQ|240;Eritrea|ER|291;Estonia|EE|372;Ethiopia|ET|251;" +
            "Falkland Islands|FK|500;Faroe Islands|FO|298;Fiji|FJ|679;Finland|FI|358;France|FR|33;" +
            "French Guiana|GF|594;French Polynesia|PF|689;Gabon|GA|241;Gambia|GM|220;Georgia|GE|995;" +
            "Germany|DE|49;Ghana|GH|233;Gibraltar|GI|350;Greece|GR|30;Greenland|GL|299;Grenada|GD|1473;" +
            "Guadeloupe|GP|590;Guam|GU|1671;Guatemala|GT|502;Guinea|GN|224;Guinea-Bissau|GW|245;" +
            "Guyana|GY|592;Haiti|HT|509;Honduras|HN|504;Hong Kong|HK|852;Hungary|HU|36;Iceland|IS|354;" +
            "India|IN|91;Indonesia|ID|62;Iran|IR|98;Iraq|IQ|964;Ireland|IE|353;Israel|IL|972;" +
            "Italy|IT|39;Jamaica|JM|1876;Japan|JP|81;Jordan|JO|962;Kazakhstan|KZ|7;Kenya|KE|254;" +
            "Kiribati|KI|686;Kuwait|KW|965;Kyrgyzstan|KG|996;Laos|LA|856;Latvia|LV|371;Lebanon|LB|961;" +
            "Lesotho|LS|266;Liberia|LR|231;Libya|LY|218;Liechtenstein|LI|423;Lithuania|LT|370;" +
            "Luxembourg|LU|352;Macau|MO|853;Madagascar|MG|261;Malawi|MW|265;Malaysia|MY|60;" +
            "Maldives|MV|960;Mali|ML|223;Malta|MT|356;Mauritania|MR|222;Mauritius|MU|230;Mexico|MX|52;" +
            "Moldova|MD|373;Monaco|MC|377;Mongolia|MN|976;Montenegro|ME|382;Morocco|MA|212;" +
            "Mozambique|MZ|258;Myanmar|MM|95;Namibia|NA|264;Nepal|NP|977;Netherlands|NL|31;" +
            "New Zealand|NZ|64;Nicaragua|NI|505;Niger|NE|227;Nigeria|NG|234;North Macedonia|MK|389;" +
            "Norway|NO|47;Oman|OM|968;Pakistan|PK|92;Panama|PA|507;Papua New Guinea|PG|675;" +
            "Paraguay|PY|595;Peru|PE|51;Philippines|PH|63;Poland|PL|48;Portugal|PT|351;Qatar|QA|974;" +
            "Romania|RO|40;Russia|RU|7;Rwanda|RW|250;Saudi Arabia|SA|966;Senegal|SN|221;Serbia|RS|381;" +
            "Seychelles|SC|248;Sierra Leone|SL|232;Singapore|SG|65;Slovakia|SK|421;Slovenia|SI|386;" +
            "Somalia|SO|252;South Africa|ZA|27;South Korea|KR|82;Spain|ES|34;Sri Lanka|LK|94;" +
            "Sudan|SD|249;Suriname|SR|597;Sweden|SE|46;Switzerland|CH|41;Syria|SY|963;Taiwan|TW|886;" +
            "Tajikistan|TJ|992;Tanzania|TZ|255;Thailand|TH|66;Togo|TG|228;Trinidad and Tobago|TT|1868;" +
            "Tunisia|TN|216;Turkey|TR|90;Turkmenistan|TM|993;Uganda|UG|256;Ukraine|UA|380;" +
            "United Arab Emirates|AE|971;United Kingdom|GB|44;United States|US|1;Uruguay|UY|598;" +
            "Uzbekistan|UZ|998;Venezuela|VE|58;Vietnam|VN|84;Yemen|YE|967;Zambia|ZM|260;Zimbabwe|ZW|263").split(";");

    /**
     * Used only to inflate the platform spinner layouts in getView and getDropDownView.
     */
    public final Context context;

    public CountryCodeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The bar is escaped because split takes a regex in which a bare "|" means alternation. A
     * position outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static String[] row(int position) {
        return COUNTRIES[position].split("\\|");
    }

    /**
     * Field 2 is the bare code, so "India|IN|91" yields "+91".
     */
    public static String getDialCode(int position) {
        return "+" + row(position)[2];
    }

    /** The ISO id of the country named by its name, ISO id or dialling code; the value itself when none matches. */
    public static String resolveCountryId(String value) {
        // Null turns into an empty key, and surrounding spaces and any plus signs are removed, so
        // "+91" and " 91" both become "91" and resolve to "IN".
        String key = value == null ? "" : value.trim().replace("+", "");
        for (String country : COUNTRIES) {
            String[] parts = country.split("\\|");
            // Names and ids match regardless of case, but codes must match exactly. The first
            // entry wins, so the shared code "1" resolves to "CA", because Canada comes before
            // United States, and "7" resolves to "KZ" ahead of Russia.
            if (parts[0].equalsIgnoreCase(key) || parts[1].equalsIgnoreCase(key) || parts[2].equals(key)) {
                return parts[1];
            }
        }
        // The caller's original string comes back untouched, so a null input returns null.
        return value;
    }

    @Override
    public int getCount() {
        // One spinner row per entry of COUNTRIES.
        return COUNTRIES.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the formatted code string, not the split row.
        return getDialCode(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids because the array never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused when offered. The platform spinner item layouts are single
        // TextViews, which makes the cast hold.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false));
        view.setText(getDialCode(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        String[] parts = row(position);
        // Drop-down rows read like "India (+91)", so users pick by name while the closed spinner
        // shows only "+91".
        view.setText(parts[0] + " (+" + parts[2] + ")");
        return view;
    }
}
