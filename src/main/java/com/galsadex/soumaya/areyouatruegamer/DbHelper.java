/*
 * Stores the quiz questions in a local SQLite database through Android's SQLiteOpenHelper and
 * hands them out as Question objects. When the database file is first created, onCreate builds the
 * quest table and addQuestions fills it with fixed rows by calling addQuestion. addQuestion writes
 * through the shared dbase field, which onCreate has just pointed at the new database. Callers use
 * getAllQuestions for a random subset of rows, or rowcount for the total. Both open the database
 * through the helper, which runs onCreate first if the file does not exist yet, so the first read
 * on a new install also seeds the table.
 */
package com.galsadex.soumaya.areyouatruegamer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper decides when onCreate and onUpgrade run, based on whether the file exists and
 * which version it stores.
 */
public class DbHelper extends SQLiteOpenHelper {
    /**
     * Passed to the superclass as the schema version; raising it makes SQLiteOpenHelper call
     * onUpgrade on devices that hold an older file, which here drops and rebuilds the table.
     */
    private static final int DATABASE_VERSION = 1 ;
    /**
     * Name of the database file that the helper opens or creates in the app's private storage.
     */
    private static final String DATABASE_NAME="triviaQuiz";
    private static final String TABLE_QUEST="quest";
    /**
     * Primary key column; AUTOINCREMENT lets SQLite assign the value, which is why addQuestion
     * never puts one.
     */
    private static final String KEY_ID="id";
    /**
     * These column names are shared by the CREATE TABLE statement and the ContentValues keys in
     * addQuestion, so a rename must change both together; getAllQuestions reads columns by
     * position, not by these names.
     */
    private static final String KEY_QUES="question";
    private static final String KEY_ANSWER="answer";
    private static final String KEY_OPTA="opta";
    private static final String KEY_OPTB="optb";
    private static final String KEY_OPTC="optc";

    /**
     * Handle shared by onCreate, addQuestion and getAllQuestions; addQuestion writes only through
     * it, so it must already point at an open database when addQuestion runs, as onCreate and
     * getAllQuestions arrange by assigning it first.
     */
    private SQLiteDatabase dbase;

    /**
     * Only records the name and version; the file is not opened or created until
     * getReadableDatabase or getWritableDatabase is first called, and the null factory means the
     * default cursor type.
     */
    public DbHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    /**
     * Called by SQLiteOpenHelper only when the database file does not exist yet, and again from
     * onUpgrade. The db argument is stored in dbase before seeding because addQuestions reaches
     * the database only through that field; asking the helper for a database here would fail
     * because the helper is still opening it.
     */
    @Override
    public void onCreate(SQLiteDatabase db){  //Creating table Quest
        dbase=db;
        // IF NOT EXISTS makes the statement harmless if the table is already there; the column
        // order (id, question, answer, opta, optb, optc) is the positional order getAllQuestions
        // relies on when it reads columns 0 to 5.
        String sql="CREATE TABLE IF NOT EXISTS "+TABLE_QUEST+" ( "+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
        +KEY_QUES+" TEXT, "+KEY_ANSWER+" TEXT, "+KEY_OPTA+" TEXT, "+KEY_OPTB+" TEXT, "+KEY_OPTC+" TEXT)";
        db.execSQL(sql);
        // Seeding runs inside onCreate, so a new database always starts with the question rows; on
        // later opens onCreate is not called and no rows are added again.
        addQuestions();
    }

    /**
     * Inserts the hard-coded questions with one addQuestion call each, in order q1 to q92, so on a
     * new empty table they get ids 1 to 92. Editing this list only affects devices whose database
     * is created fresh or rebuilt by onUpgrade, because onCreate does not run on an existing file.
     */
    private void addQuestions() {
        // Each row is built from five strings and stored exactly as written, including trailing
        // spaces and colons in the prompt; addQuestion decides which column gets each value
        // through the Question getters.
        Question q1=new Question("on which device is this game played:","nokia 3310","nokia 206","snakes","nokia 3310");
        this.addQuestion(q1);
         Question q2=new Question("name this game","fox race","crash","crash","crash");
         this.addQuestion(q2);
         Question q3=new Question("mario bros sound effect for:","mario dies","level up","mario_dies","mario dies");
         this.addQuestion(q3);
         Question q4=new Question("name this game:","fox race","crash","crash","crash");
         this.addQuestion(q4);
         Question q5=new Question("which device has this contoller?","atari","nintendo 64","manette","nintendo 64");
         this.addQuestion(q5);
        Question q6=new Question("name this device:","atari","sega","atari","atari");
        this.addQuestion(q6);
         Question q7=new Question("name this game:","pills mario","doctor mario","doctor_mario","doctor mario");
         this.addQuestion(q7);
         Question q8=new Question("name this game:","mario n the gorilla","donkey kong","donkey_kong","donkey kong");
         this.addQuestion(q8);
         Question q9=new Question("name this:","a memory card","cartridge","cartidge","cartridge");
         this.addQuestion(q9);
         Question q10=new Question("name this game:","duck shoot","duck hunt","duck_hunt","duck hunt");
         this.addQuestion(q10);
         Question q11=new Question("which level has this theme:","iconic level1","sea level","mario_under_water","sea level");
         this.addQuestion(q11);
         Question q12=new Question("name this game","yu-Gi-Oh! cards","pokemon cards","pokemon_cards","pokemon cards");
         this.addQuestion(q12);
         Question q13=new Question("name this caracter","sonic","tails","sonic","sonic");
         this.addQuestion(q13);
         Question q14=new Question("name this game ","yamagotchi","tamagotchi","tamagotchi","tamagotchi");
         this.addQuestion(q14);
         Question q15=new Question("name this game: ","tank 1990","war zones","tank_1990","tank 1990");
         this.addQuestion(q15);
         Question q16=new Question("name this game: ","brick world","tetris","tetris","tetris");
         this.addQuestion(q16);
         Question q17=new Question("name this device: ","game boy","tetris console","tetris_console","tetris console");
         this.addQuestion(q17);
         Question q18=new Question("on super mario bros this means: ","dead mario","limited time","time_up","limited time");
         this.addQuestion(q18);
         Question q19=new Question("on super mario bros this world is: ","world 4","world 2","world2","world 2");
         this.addQuestion(q19);
         Question q20=new Question("this theme belongs to the game: ","xena","zelda","zelda","zelda");
         this.addQuestion(q20);
         Question q21=new Question("name this: ","domino","dice","dice","dice");
         this.addQuestion(q21);
        Question q22=new Question("name this: ","domino","scrabble","domino","domino");
        this.addQuestion(q22);
         Question q23=new Question("name this game : ","dracula's curse","anodyne","draculas_curse","dracula's curse");
         this.addQuestion(q23);
         Question q24=new Question("name this game : ","game boy","ds","ds","ds");
         this.addQuestion(q24);
         Question q25=new Question("name this game : ","ds","game n watch","game_and_watch","game n watch");
         this.addQuestion( q25);
         Question q26=new Question("name this game : ","game n watch","game boy","game_boy","game boy");
         this.addQuestion( q26);
         Question q27=new Question("name this game : ","shovel knight","hercule","hercule","hercule");
         this.addQuestion(q27);
         Question q28=new Question("name this game : ","kong fu","taekwondo","kong_fu","kong fu");
         this.addQuestion(q28);
         Question q29=new Question("name this game : ","kong fu","taekwondo","kong_fu","kong fu");
         this.addQuestion(q29);
         Question q30=new Question("name this game : ","mario bros","luigi's world","mario_1985","mario bros");
         this.addQuestion(q30);
         Question q31=new Question("name this game : ","rex rocket","mega man 2","mega_man","mega man 2");
         this.addQuestion(q31);
         Question q32=new Question("name this game : ","mt's punch out","punch out","mike_tyson_punch_out","mt's punch out");
         this.addQuestion(q32);
         Question q33=new Question("name this game : ","street fighter","mortal kombat","mortal_kombat","mortal kombat");
         this.addQuestion(q33);
         Question q34=new Question("name this game : ","ninja turtles","tiny titans","ninga_turtles","ninja turtles");
         this.addQuestion(q34);
         Question q35=new Question("name this game : ","nintendo","super nintendo","nintendo","nintendo");
         this.addQuestion(q35);
         Question q36=new Question("name this software : ","paint","tux paint","paint","paint");
         this.addQuestion(q36);
         Question q37=new Question("name this theme : ","monsters","pokemon","pokemon_theme","pokemon");
         this.addQuestion(q37);
         Question q38=new Question("name this game : ","pro am","racer","pro_am","pro am");
         this.addQuestion(q38);
         Question q39=new Question("name this theme : ","resident evil","dino crisis","resident_evil","resident evil");
         this.addQuestion(q39);
         Question q40=new Question("name this game: ","sega","super nintendo","s_nintendo","super nintendo");
         this.addQuestion(q40);
         Question q41=new Question("name this software: ","power point","word","word_art","word");
         this.addQuestion(q41);
         Question q42=new Question("name this game: ","contra","jungle man","contra","contra");
         this.addQuestion(q42);
         Question q43=new Question("name this game: ","ape escape","kirby","ape_escape","ape escape");
         this.addQuestion(q43);
         Question q44=new Question("name this game: ","battletoads","froggy","battletoads","battletoads");
         this.addQuestion(q44);
         Question q45=new Question("name this game: ","brick shooter","bricks","brick_shooter","brick shooter");
         this.addQuestion(q45);
         Question q46=new Question("name this game: ","car brick","brick race","car_brick","car brick");
         this.addQuestion(q46);
         Question q47=new Question("name this game: ","castlevania","prince toad","castlevania","castlevania");
         this.addQuestion(q47);
         Question q48=new Question("name this game: ","dino crisis","resident evil","dino_crisis","dino crisis");
         this.addQuestion(q48);
         Question q49=new Question("name this game: ","dragon ball","dragon age","dragon_ball","dragon ball");
         this.addQuestion(q49);
         Question q50=new Question("name this theme: ","dragon ball","slam dunk","dragon_ball_theme","dragon ball");
         this.addQuestion(q50);
         Question q51=new Question("name this game: ","duck tales","giant bomb","duck_tales","duck tales");
         this.addQuestion(q51);
         Question q52=new Question("name this game: ","final fantasy","dream world","final_fantasy","final fantasy");
         this.addQuestion(q52);
         Question q53=new Question("name this game: ","flappy bird","flappy duck","flappy_bird","flappy bird");
         this.addQuestion(q53);
         Question q54=new Question("name this game: ","ghouls n ghosts","goblins n ghosts","ghouls_n_ghosts","ghouls n ghosts");
         this.addQuestion(q54);
         Question q55=new Question("name this game: ","gta","vice city","gta","gta");
         this.addQuestion(q55);
         Question q56=new Question("name this game: ","jackie chan","bruce lee","jackie_chan","jackie chan");
         this.addQuestion(q56);
         Question q57=new Question("name this game: ","kirby","bruce lee","tayzan","kirby");
         this.addQuestion(q57);
         Question q58=new Question("name this game: ","mario kart","mario race","mario_kart","mario kart");
         this.addQuestion(q58);
         Question q59=new Question("name this game: ","pacman","ray man","pacman","pacman");
         this.addQuestion(q59);
         Question q60=new Question("name this game: ","parasite eve","evil night","parasite_eve","parasite eve");
         this.addQuestion(q60);
         Question q61=new Question("name this theme: ","ps1","nintendo 64","playstation_theme","ps1");
         this.addQuestion(q61);
         Question q62=new Question("name this game: ","sims","pro skater","pro_skater","pro skater");
         this.addQuestion(q62);
         Question q63=new Question("this controller belongs to: ","sega","ps1","sony_controller","ps1");
         this.addQuestion(q63);
         Question q64=new Question("name this game: ","spider man","iron man","spider_man","spider man");
         this.addQuestion(q64);
         Question q65=new Question("name this game: ","tarzan","mowgli","tarzan","tarzan");
         this.addQuestion(q65);
         Question q66=new Question("name this game: ","tom and jerry","ben 10","tom_and_jerry","tom and jerry");
         this.addQuestion(q66);
         Question q67=new Question("name this game: ","wild gunman","texas city","wild_gunman","wild gunman");
         this.addQuestion(q67);
         Question q68=new Question("name this game: ","zelda nes","robin hood","zelda_nes","zelda nes");
         this.addQuestion(q68);
         Question q69=new Question("name this game: ","alex kidd","alex world","alex_kidd","alex kidd");
         this.addQuestion(q69);
         Question q70=new Question("name this game: ","boxing","mt boxing","mike_tyson_boxing","mt boxing");
         this.addQuestion(q70);
         Question q71=new Question("name this game: ","tarzan","xena","xena","xena");
         this.addQuestion(q71);
         Question q72=new Question("name this game: ","need for speed","grid","need_for_speed","need for speed");
         this.addQuestion(q72);
         Question q73=new Question("name this game: ","gran turismo2","need for speed","gran_turismo","gran turismo2");
         this.addQuestion(q73);
         Question q74=new Question("name this game: ","fifa","soccer 98","fifa","fifa");
         this.addQuestion(q74);
         Question q75=new Question("name this game: ","alien attack","space invaders","space_invaders","space invaders");
         this.addQuestion(q75);
         Question q76=new Question("name this game: ","pong","ping","pong","pong");
         this.addQuestion(q76);
         Question q77=new Question("name this game: ","metroid","aliens","metroid","metroid");
         this.addQuestion(q77);
         Question q78=new Question("name this game: ","sega","mega-drive","sega","sega");
         this.addQuestion(q78);
         Question q79=new Question("name this game: ","scrabble","domino","domino","domino");
         this.addQuestion(q79);
         Question q80=new Question("this game was played on: ","mega-drive","nes","nes_soccer","nes");
         this.addQuestion(q80);
         Question q81=new Question("name this game: ","adventure island","adventues world 2","adventure_island","adventure island");
         this.addQuestion( q81);
         Question q82=new Question("name this game: ","ice climber","adventue world","ice_climber","ice climber");
         this.addQuestion(q82);
         Question q83=new Question("name this game: ","excite bike","bikes world","excite_bike","excite bike");
         this.addQuestion(q83);
         Question q84=new Question("name this game: ","tomb raider","xena","tomb_raider","tomb raider");
         this.addQuestion(q84);
         Question q85=new Question("name this game: ","mario","minecraft","minecraft","minecraft");
         this.addQuestion(q85);
         Question q86=new Question("name this game: ","prince ali","aladdin","aladdin","aladdin");
         this.addQuestion(q86);
         Question q87=new Question("name this game: ","pinkies","kirby","kirby","kirby");
         this.addQuestion(q87);
         Question q88=new Question("name this game: ","spyro","lil dragon","spyro","spyro");
         this.addQuestion(q88);
         Question q89=new Question("name this game: ","evil devil","silent hill","silent_hill","silent hill");
         this.addQuestion(q89);
         Question q90=new Question("name this game: ","tekken","street fighter","tekken","tekken");
         this.addQuestion(q90);
         Question q91=new Question("name this game: ","tekken","yie ar","yie_ar","yie ar");
         this.addQuestion(q91);
         Question q92=new Question("name this game: ","startropics","startwoods","star_tropics","startropics");
         // Last of the 92 rows, so rowcount returns 92 on a freshly seeded table if nothing else
         // has inserted rows.
         this.addQuestion(q92);

    }

    /**
     * Runs when DATABASE_VERSION is higher than the version stored in the file. Dropping the table
     * discards every row, and onCreate then recreates and reseeds it, so the result matches a
     * fresh install; oldV and newV are not read, so every upgrade path behaves the same.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db,int oldV, int newV){
        // IF EXISTS keeps the drop from raising an error when the table is already gone.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_QUEST);
        // onCreate also points dbase at this db, so the reseeding inserts go into the database
        // being upgraded.
        onCreate(db);
    }
    /**
     * Maps the Question getters onto one row, one value per text column, and leaves id out so
     * SQLite assigns the next one. SQLiteDatabase.insert returns the new row id or -1 on error
     * instead of throwing, and that return value is not kept here.
     */
    public void addQuestion(Question quest){
        ContentValues values=new ContentValues();
        values.put(KEY_QUES,quest.getQUESTION());
        values.put(KEY_ANSWER,quest.getANSWER());
        values.put(KEY_OPTA,quest.getOPTA());
        values.put(KEY_OPTB,quest.getOPTB());
        values.put(KEY_OPTC,quest.getOPTC());

        dbase.insert(TABLE_QUEST,null,values);

    }
    /**
     * Returns at most 42 questions in a random order chosen by SQLite. ORDER BY RANDOM() shuffles
     * all rows and LIMIT 42 keeps the first 42, so with 92 rows each call gives a different 42-row
     * sample with no row twice. With fewer than 42 rows, all of them come back shuffled, and an
     * empty table gives an empty list.
     */
    public ArrayList<Question> getAllQuestions() {
        ArrayList<Question> quesList= new ArrayList<Question>();
        String selectQuery="SELECT * FROM " +TABLE_QUEST +" ORDER BY RANDOM() LIMIT 42";
        // Replaces the shared dbase handle; getReadableDatabase creates and seeds the database
        // first if the file is new.
        dbase =this.getReadableDatabase();
        Cursor cursor=dbase.rawQuery(selectQuery,null);
        // moveToFirst returns false when the query found no rows, which skips the loop and leaves
        // the list empty.
        if(cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Columns are read by position from SELECT *, which follows the CREATE TABLE
                // order: 0 id, 1 question, 2 answer, 3 opta, 4 optb, 5 optc; adding or reordering
                // a schema column would shift these indexes.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        // Closing the cursor here still leaves the list usable, because each Question already
        // holds the strings read from the cursor.
        cursor.close();
        return quesList;
    }
    /**
     * Counts every row in the quest table by running a full SELECT and taking the cursor's row
     * count. getWritableDatabase creates and seeds the database first if needed, so on a fresh
     * install the first call returns 92.
     */
    public int rowcount(){
        int row=0;
        String selectQuery="SELECT  * FROM "+ TABLE_QUEST;
        SQLiteDatabase dbase1=this.getWritableDatabase();
        Cursor cursor=dbase1.rawQuery(selectQuery,null);
        row=cursor.getCount();
        // The cursor is closed before returning, so only the count outlives the query.
        cursor.close();
        return row;
    }


}
