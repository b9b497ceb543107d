package privivia.com.kuranishqip.old;

import java.util.ArrayList;

import privivia.com.kuranishqip.old.domain.Reciter;

/**
 * Process-wide holder for the reciter list, reached only through getInstance().
 */
public class Manager {

    private static Manager instance;

    public ArrayList<Reciter> reciters = new ArrayList<>();
    public static Manager getInstance() {
        if (instance == null) {
            instance = new Manager();
        }
        return instance;
    }

    public ArrayList<Reciter> getReciters() {
        return reciters;
    }

    public void setReciters(ArrayList<Reciter> reciters) {
        // Empties the old list in place, so a list earlier returned by getReciters() goes empty
        // too, unless that list is passed back; the passed list is then held itself.
        if (this.reciters != reciters) this.reciters.clear();
        this.reciters = reciters;
    }

    public ArrayList<String> getNames() {
        ArrayList<String> list = new ArrayList<>();
        for (Reciter s : reciters) {
            list.add(s.getName());
        }
        return list;
    }


}
